/*
 * Builds a TagLimitExceededException from an error response by passing the body to
 * deserializeTagLimitExceededExceptionError. The exception is returned to the caller rather than
 * thrown.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.TagLimitExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class TagLimitExceededExceptionDeserializer : HttpDeserialize<TagLimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): TagLimitExceededException {
        val builder = TagLimitExceededException.Builder()
        // Without a body the exception is built with message and requestId unset.
        response.body.readAll()?.let { payload ->
            deserializeTagLimitExceededExceptionError(builder, payload)
        }
        // The caller is responsible for attaching error metadata and throwing the returned
        // exception.
        return builder.build()
    }
}
