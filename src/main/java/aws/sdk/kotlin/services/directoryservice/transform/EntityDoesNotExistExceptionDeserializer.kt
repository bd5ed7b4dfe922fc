/*
 * Builds an EntityDoesNotExistException from an HTTP error response. It reads the whole body and
 * hands it to deserializeEntityDoesNotExistExceptionError, which fills the builder before build is
 * called.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.EntityDoesNotExistException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class EntityDoesNotExistExceptionDeserializer : HttpDeserialize<EntityDoesNotExistException> {
    /**
     * This reads the body, so a caller that also reads it must pass a response whose payload is
     * buffered.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): EntityDoesNotExistException {
        val builder = EntityDoesNotExistException.Builder()
        // Without a body the exception is built with message and requestId unset.
        response.body.readAll()?.let { payload ->
            deserializeEntityDoesNotExistExceptionError(builder, payload)
        }
        return builder.build()
    }
}
