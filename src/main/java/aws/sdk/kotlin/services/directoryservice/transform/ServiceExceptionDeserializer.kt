/*
 * Builds a ServiceException from an error response by passing the body to
 * deserializeServiceExceptionError. The error dispatchers here call it for the code
 * "ServiceException" and then attach metadata themselves.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ServiceException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ServiceExceptionDeserializer : HttpDeserialize<ServiceException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceException {
        val builder = ServiceException.Builder()
        // Without a body the exception is built with message and requestId unset.
        response.body.readAll()?.let { payload ->
            deserializeServiceExceptionError(builder, payload)
        }
        // The exception is returned, not thrown; the calling error function sets its metadata and
        // throws it.
        return builder.build()
    }
}
