/*
 * Turns the HTTP response of DeleteConditionalForwarder into a result, handing any non-success
 * status to throwDeleteConditionalForwarderError, which never returns.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DeleteConditionalForwarderResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteConditionalForwarderOperationDeserializer : HttpDeserialize<DeleteConditionalForwarderResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteConditionalForwarderResponse {
        if (!response.status.isSuccess()) {
            throwDeleteConditionalForwarderError(context, response)
        }

        // A successful response has no fields to read, so the body is never parsed and an empty
        // response is built.
        val builder = DeleteConditionalForwarderResponse.Builder()
        return builder.build()
    }
}
