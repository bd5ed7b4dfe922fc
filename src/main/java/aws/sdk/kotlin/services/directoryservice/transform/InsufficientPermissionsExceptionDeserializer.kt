/*
 * Builds an InsufficientPermissionsException by reading the whole response body and handing it to
 * deserializeInsufficientPermissionsExceptionError. The status code is not checked here.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.InsufficientPermissionsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InsufficientPermissionsExceptionDeserializer : HttpDeserialize<InsufficientPermissionsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InsufficientPermissionsException {
        val builder = InsufficientPermissionsException.Builder()

        // When the body is null, the exception is built with none of its fields set.
        response.body.readAll()?.let { payload ->
            deserializeInsufficientPermissionsExceptionError(builder, payload)
        }

        return builder.build()
    }
}
