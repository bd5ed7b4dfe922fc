/*
 * Builds a DirectoryDoesNotExistException from an HTTP error response. It reads the whole body
 * and, if there is one, passes it to deserializeDirectoryDoesNotExistExceptionError to fill in the
 * builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DirectoryDoesNotExistException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DirectoryDoesNotExistExceptionDeserializer : HttpDeserialize<DirectoryDoesNotExistException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DirectoryDoesNotExistException {
        val builder = DirectoryDoesNotExistException.Builder()
        val payload = response.body.readAll()
        // When readAll gives null, the exception is built from a builder with nothing set.
        if (payload != null) {
            deserializeDirectoryDoesNotExistExceptionError(builder, payload)
        }
        return builder.build()
    }
}
