/*
 * Builds the HTTP request for DescribeClientAuthenticationSettings. Every call is a POST to path
 * "/", with the request encoded into a byte-array body. A JSON content type is added only when the
 * caller has not already set one.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeClientAuthenticationSettingsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DescribeClientAuthenticationSettingsOperationSerializer : HttpSerialize<DescribeClientAuthenticationSettingsRequest> {

    override suspend fun serialize(context: ExecutionContext, input: DescribeClientAuthenticationSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
    // The whole request, not individual URL or header parts, is encoded into the payload.
    val payload = serializeDescribeClientAuthenticationSettingsOperationBody(context, input)
    builder.body = ByteArrayContent(payload)

    // set Content-Type if not already set and we have a body
    if (builder.body !is HttpBody.Empty) {
        // setMissing leaves any Content-Type already set on the builder untouched. The value names
        // the awsJson1_1 protocol that the error parser above expects.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }

    return builder
    }
}
