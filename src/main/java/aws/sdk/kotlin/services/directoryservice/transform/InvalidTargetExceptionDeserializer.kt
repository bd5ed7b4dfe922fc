/*
 * Builds an InvalidTargetException from an HTTP error response by reading the whole body and
 * handing the bytes to the JSON error parser, which fills a builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.InvalidTargetException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class InvalidTargetExceptionDeserializer : HttpDeserialize<InvalidTargetException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidTargetException {
        val builder = InvalidTargetException.Builder()
        // If readAll yields null, parsing is skipped and the exception is built with no fields
        // set.
        response.body.readAll()?.let { payload ->
            deserializeInvalidTargetExceptionError(builder, payload)
        }
        return builder.build()
    }
}
