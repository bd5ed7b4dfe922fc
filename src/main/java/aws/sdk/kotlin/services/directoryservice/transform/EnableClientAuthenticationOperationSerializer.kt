/*
 * Builds the HTTP request for EnableClientAuthentication: a POST to the root path whose JSON body
 * comes from serializeEnableClientAuthenticationOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.EnableClientAuthenticationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class EnableClientAuthenticationOperationSerializer : HttpSerialize<EnableClientAuthenticationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: EnableClientAuthenticationRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/"
            }
            val payload = serializeEnableClientAuthenticationOperationBody(context, input)
            body = ByteArrayContent(payload)
            // The body is always a ByteArrayContent, so this check is met; setMissing adds the
            // JSON 1.1 content type only when no Content-Type header is already present.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.1")
            }
        }
}
