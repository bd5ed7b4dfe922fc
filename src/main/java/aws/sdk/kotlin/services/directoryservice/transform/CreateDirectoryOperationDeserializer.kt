/*
 * Turns a CreateDirectory HTTP response into a CreateDirectoryResponse. Non-success statuses go to
 * throwCreateDirectoryError, and for successful ones the body is parsed.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateDirectoryResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateDirectoryOperationDeserializer : HttpDeserialize<CreateDirectoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateDirectoryResponse {
        // throwCreateDirectoryError returns Nothing, so the lines below run only for a success
        // status.
        if (!response.status.isSuccess()) throwCreateDirectoryError(context, response)

        val builder = CreateDirectoryResponse.Builder()
        // A null body leaves the response with directoryId unset.
        response.body.readAll()?.let { deserializeCreateDirectoryOperationBody(builder, it) }
        return builder.build()
    }
}
