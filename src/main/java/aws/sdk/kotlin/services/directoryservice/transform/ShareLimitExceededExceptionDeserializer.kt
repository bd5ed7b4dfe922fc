/*
 * Builds a ShareLimitExceededException from an HTTP error response. It reads the whole body and
 * lets deserializeShareLimitExceededExceptionError fill the builder before building the exception.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ShareLimitExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class ShareLimitExceededExceptionDeserializer : HttpDeserialize<ShareLimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ShareLimitExceededException {
        val builder = ShareLimitExceededException.Builder()

        val payload = response.body.readAll()
        // When readAll returns null there is nothing to parse, so the exception is built with its
        // message and request id unset.
        if (payload != null) {
            deserializeShareLimitExceededExceptionError(builder, payload)
        }

        return builder.build()
    }
}
