/*
 * Converts an HTTP response for the CreateAlias call into a CreateAliasResponse, sending
 * non-success statuses to an error handler and parsing any body into a builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateAliasResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CreateAliasOperationDeserializer : HttpDeserialize<CreateAliasResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateAliasResponse {
        // Failed statuses reach throwCreateAliasError before the body is read.
        if (!response.status.isSuccess()) throwCreateAliasError(context, response)

        val builder = CreateAliasResponse.Builder()
        // When readAll returns null, body parsing is skipped and the builder is built unchanged.
        response.body.readAll()?.let { deserializeCreateAliasOperationBody(builder, it) }
        return builder.build()
    }
}
