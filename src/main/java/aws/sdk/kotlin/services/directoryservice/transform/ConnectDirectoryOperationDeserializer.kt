/*
 * Turns the HTTP reply to the connect-directory call into a ConnectDirectoryResponse. A
 * non-success status is handed to throwConnectDirectoryError, which always throws. Otherwise the
 * whole body is read and parsed into a builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ConnectDirectoryResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ConnectDirectoryOperationDeserializer : HttpDeserialize<ConnectDirectoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ConnectDirectoryResponse {
        if (!response.status.isSuccess()) throwConnectDirectoryError(context, response)

        val builder = ConnectDirectoryResponse.Builder()
        // A null body read skips parsing, so build() runs with no fields set.
        response.body.readAll()?.let { deserializeConnectDirectoryOperationBody(builder, it) }
        return builder.build()
    }
}
