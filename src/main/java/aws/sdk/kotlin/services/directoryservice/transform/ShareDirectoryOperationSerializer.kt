/*
 * Builds the ShareDirectory HTTP request as a POST to the root path whose body is the payload from
 * serializeShareDirectoryOperationBody, adding the JSON 1.1 content type when that body is not
 * empty.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ShareDirectoryRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class ShareDirectoryOperationSerializer : HttpSerialize<ShareDirectoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ShareDirectoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeShareDirectoryOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the builder, and the header is only
        // considered when the body is not HttpBody.Empty.
        builder.body.takeIf { it !is HttpBody.Empty }?.let {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
