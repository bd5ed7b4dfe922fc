/*
 * Produces a DirectoryLimitExceededException from an error response by reading the full body and
 * handing it to deserializeDirectoryLimitExceededExceptionError, which sets message and requestId.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DirectoryLimitExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DirectoryLimitExceededExceptionDeserializer : HttpDeserialize<DirectoryLimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DirectoryLimitExceededException {
        // The builder starts empty and is filled only from the body; the status code plays no
        // part.
        val builder = DirectoryLimitExceededException.Builder()
        // Without a body the exception is built with message and requestId unset.
        response.body.readAll()?.let { payload ->
            deserializeDirectoryLimitExceededExceptionError(builder, payload)
        }
        return builder.build()
    }
}
