/*
 * Reads a ResetUserPassword response. Non-success statuses are handed to
 * throwResetUserPasswordError. On success, an empty response is built.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ResetUserPasswordResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ResetUserPasswordOperationDeserializer : HttpDeserialize<ResetUserPasswordResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResetUserPasswordResponse {
        if (!response.status.isSuccess()) {
            throwResetUserPasswordError(context, response)
        }

        // The body is not read, so the result has no fields taken from the payload.
        val builder = ResetUserPasswordResponse.Builder()

        return builder.build()
    }
}
