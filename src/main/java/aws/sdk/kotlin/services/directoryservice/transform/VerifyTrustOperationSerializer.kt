/*
 * Builds the HTTP request for VerifyTrust as a POST to the root path whose body is the JSON
 * produced by serializeVerifyTrustOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.VerifyTrustRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class VerifyTrustOperationSerializer : HttpSerialize<VerifyTrustRequest> {
    override suspend fun serialize(context: ExecutionContext, input: VerifyTrustRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at the root, and nothing from the input goes into the URL.
            path = "/"
        }
        val payload = serializeVerifyTrustOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder and adds the JSON 1.1
            // type only when none is present.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
