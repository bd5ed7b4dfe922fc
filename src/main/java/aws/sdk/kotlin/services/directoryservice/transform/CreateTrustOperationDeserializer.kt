/*
 * Produces a CreateTrustResponse from an HTTP response. A non-success status throws through
 * throwCreateTrustError; otherwise TrustId is parsed from the body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateTrustResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateTrustOperationDeserializer : HttpDeserialize<CreateTrustResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateTrustResponse {
        // Because the thrower returns Nothing, control reaches the builder only for successful
        // statuses.
        if (!response.status.isSuccess()) throwCreateTrustError(context, response)

        val builder = CreateTrustResponse.Builder()
        // With no body, trustId stays unset.
        response.body.readAll()?.let { deserializeCreateTrustOperationBody(builder, it) }
        return builder.build()
    }
}
