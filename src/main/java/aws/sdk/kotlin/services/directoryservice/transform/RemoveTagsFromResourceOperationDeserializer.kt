/*
 * Converts the HTTP reply of a RemoveTagsFromResource call into its response. Failed statuses go
 * to throwRemoveTagsFromResourceError, and a successful reply yields a response built with no
 * fields set.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveTagsFromResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class RemoveTagsFromResourceOperationDeserializer : HttpDeserialize<RemoveTagsFromResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext,response: HttpResponse): RemoveTagsFromResourceResponse {
        if (!response.status.isSuccess()) throwRemoveTagsFromResourceError(context, response)

        return RemoveTagsFromResourceResponse {
        }
    }
}
