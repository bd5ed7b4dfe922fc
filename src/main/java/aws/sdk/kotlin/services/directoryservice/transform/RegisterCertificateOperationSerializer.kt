/*
 * Builds the HTTP request for RegisterCertificate as a POST to the root path. Its JSON body comes
 * from serializeRegisterCertificateOperationBody and is attached as in-memory bytes.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RegisterCertificateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class RegisterCertificateOperationSerializer : HttpSerialize<RegisterCertificateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterCertificateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The whole body is serialized into a byte array before it is attached to the builder.
        val payload = serializeRegisterCertificateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the JSON 1.1 content type only when no Content-Type header is already
        // present, so a value set earlier on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
