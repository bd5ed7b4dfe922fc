/*
 * Builds an OrganizationsException from an HTTP error response. It reads the whole body and hands
 * it to deserializeOrganizationsExceptionError, which fills the builder before build is called.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.OrganizationsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class OrganizationsExceptionDeserializer : HttpDeserialize<OrganizationsException> {
    /**
     * This reads the body, so a caller that also reads it must pass a response whose payload is
     * buffered.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): OrganizationsException {
        val builder = OrganizationsException.Builder()
        // Without a body the exception is built with message and requestId unset.
        response.body.readAll()?.let { payload ->
            deserializeOrganizationsExceptionError(builder, payload)
        }
        return builder.build()
    }
}
