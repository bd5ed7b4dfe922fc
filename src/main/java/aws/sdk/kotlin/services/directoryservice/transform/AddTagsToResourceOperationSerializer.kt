/*
 * Builds the HTTP request for AddTagsToResource: a POST to the root path whose body is the JSON
 * from serializeAddTagsToResourceOperationBody, marked with the application/x-amz-json-1.1 content
 * type.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.AddTagsToResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class AddTagsToResourceOperationSerializer : HttpSerialize<AddTagsToResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AddTagsToResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The whole body is serialized to bytes up front and sent as a single byte array.
        val payload = serializeAddTagsToResourceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds Content-Type only when no value is present, so a value already set
            // on the builder is kept.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
