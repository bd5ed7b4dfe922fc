/*
 * Turns an HTTP response for RegisterCertificate into a RegisterCertificateResponse. A non-success
 * status is handed to throwRegisterCertificateError, and the body of a success response is parsed
 * by deserializeRegisterCertificateOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RegisterCertificateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class RegisterCertificateOperationDeserializer : HttpDeserialize<RegisterCertificateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterCertificateResponse {
        // throwRegisterCertificateError returns Nothing, so no builder is created for an error
        // status.
        if (!response.status.isSuccess()) throwRegisterCertificateError(context, response)

        val builder = RegisterCertificateResponse.Builder()
        // When readAll yields null, the let block is skipped and certificateId stays unset.
        response.body.readAll()?.let { deserializeRegisterCertificateOperationBody(builder, it) }
        return builder.build()
    }
}
