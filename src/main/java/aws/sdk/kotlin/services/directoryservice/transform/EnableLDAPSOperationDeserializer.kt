/*
 * Reads an EnableLDAPS response: a non-success status is passed to throwEnableLdapsError, and a
 * success yields a response built with no fields set, without reading the body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.EnableLdapsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class EnableLDAPSOperationDeserializer : HttpDeserialize<EnableLdapsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): EnableLdapsResponse {
        if (!response.status.isSuccess()) throwEnableLdapsError(context, response)

        return EnableLdapsResponse.Builder().build()
    }
}
