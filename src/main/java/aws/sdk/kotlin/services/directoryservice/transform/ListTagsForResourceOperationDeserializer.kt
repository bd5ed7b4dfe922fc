/*
 * Turns an HTTP reply for the tag-listing call into a ListTagsForResourceResponse. A non-success
 * status goes to throwListTagsForResourceError; otherwise the body is read in full and its fields
 * are copied into a builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListTagsForResourceOperationDeserializer : HttpDeserialize<ListTagsForResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListTagsForResourceResponse {
        // throwListTagsForResourceError returns Nothing, so the lines below run only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwListTagsForResourceError(context, response)
        }

        val builder = ListTagsForResourceResponse.Builder()
        // If readAll yields null, no fields are set and an empty response is built.
        response.body.readAll()?.let { payload ->
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        return builder.build()
    }
}
