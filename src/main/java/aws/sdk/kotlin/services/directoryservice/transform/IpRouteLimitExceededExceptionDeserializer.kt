/*
 * Builds an IpRouteLimitExceededException from an HTTP error response by reading the whole body
 * and passing the bytes to deserializeIpRouteLimitExceededExceptionError to fill a builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.IpRouteLimitExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class IpRouteLimitExceededExceptionDeserializer : HttpDeserialize<IpRouteLimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): IpRouteLimitExceededException {
        val builder = IpRouteLimitExceededException.Builder()
        // When readAll yields null, that step is skipped and the exception is built with no fields
        // set.
        response.body.readAll()?.let { payload ->
            deserializeIpRouteLimitExceededExceptionError(builder, payload)
        }
        return builder.build()
    }
}
