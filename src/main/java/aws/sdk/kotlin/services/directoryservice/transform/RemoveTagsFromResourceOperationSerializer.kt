/*
 * Builds the outgoing HTTP request for RemoveTagsFromResource as a POST to the root path. The JSON
 * body comes from serializeRemoveTagsFromResourceOperationBody and is set as raw bytes.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveTagsFromResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class RemoveTagsFromResourceOperationSerializer : HttpSerialize<RemoveTagsFromResourceRequest> {

    override suspend fun serialize(
        context: ExecutionContext,
        input: RemoveTagsFromResourceRequest,

    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // Holds the full JSON object encoded from the request's fields.
        val payload = serializeRemoveTagsFromResourceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already present on the builder and adds the JSON 1.1
        // media type only when none is set.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1") }
        return builder
    }
}
