/*
 * Turns a RemoveRegionRequest into a POST to the service root, with a JSON body built by
 * serializeRemoveRegionOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveRegionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class RemoveRegionOperationSerializer : HttpSerialize<RemoveRegionRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: RemoveRegionRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        // The path stays at the root, and all request data travels in the JSON body.
        builder.url {
            path = "/"
        }

        val serializerPayload = serializeRemoveRegionOperationBody(context, input)
        builder.body = ByteArrayContent(serializerPayload)
        // Because of setMissing, any Content-Type already on the builder is kept, and the JSON 1.1
        // media type is only filled in when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
