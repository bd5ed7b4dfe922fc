/*
 * Turns an UpdateRadius HTTP response into a result. A non-success status goes to
 * throwUpdateRadiusError, which never returns. A success produces an empty UpdateRadiusResponse
 * without reading the body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UpdateRadiusResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateRadiusOperationDeserializer : HttpDeserialize<UpdateRadiusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateRadiusResponse {
        if (!response.status.isSuccess()) { throwUpdateRadiusError(context, response) }
        return UpdateRadiusResponse {  }
    }
}
