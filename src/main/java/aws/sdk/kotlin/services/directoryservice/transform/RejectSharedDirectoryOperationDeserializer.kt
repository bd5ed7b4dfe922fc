/*
 * Turns an HTTP response for RejectSharedDirectory into a RejectSharedDirectoryResponse. Error
 * statuses go to throwRejectSharedDirectoryError, and success bodies are parsed by
 * deserializeRejectSharedDirectoryOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RejectSharedDirectoryResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class RejectSharedDirectoryOperationDeserializer : HttpDeserialize<RejectSharedDirectoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RejectSharedDirectoryResponse {
        // The error function returns Nothing, so execution past this line means the status was a
        // success.
        if (!response.status.isSuccess()) throwRejectSharedDirectoryError(context, response)

        val builder = RejectSharedDirectoryResponse.Builder()
        // A null result from readAll skips parsing, leaving sharedDirectoryId unset in the built
        // response.
        response.body.readAll()?.let { deserializeRejectSharedDirectoryOperationBody(builder, it) }
        return builder.build()
    }
}
