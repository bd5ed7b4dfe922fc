/*
 * Converts the HTTP reply of a RemoveRegion call into a RemoveRegionResponse, and sends any failed
 * reply to the error thrower.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveRegionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class RemoveRegionOperationDeserializer : HttpDeserialize<RemoveRegionResponse> {
    override suspend fun deserialize(context: ExecutionContext,response: HttpResponse): RemoveRegionResponse {
        // throwRemoveRegionError returns Nothing, so a non-success status can never reach the
        // empty response built below.
        if (!response.status.isSuccess()) throwRemoveRegionError(context, response)

        return RemoveRegionResponse {
        }
    }
}
