/*
 * Maps the HTTP result of the AddTagsToResource call to AddTagsToResourceResponse, sending any
 * non-success status to throwAddTagsToResourceError.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.AddTagsToResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class AddTagsToResourceOperationDeserializer : HttpDeserialize<AddTagsToResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AddTagsToResourceResponse {
        if (!response.status.isSuccess()) {
            throwAddTagsToResourceError(context, response)
        }

        // A success carries no fields to read, so the body is never consumed and an empty response
        // is built.
        val builder = AddTagsToResourceResponse.Builder()
        return builder.build()
    }
}
