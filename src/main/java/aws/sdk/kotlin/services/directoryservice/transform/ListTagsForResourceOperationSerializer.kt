/*
 * Builds the HTTP request for the tag-listing call: a POST to "/" whose body is the bytes from
 * serializeListTagsForResourceOperationBody, with a JSON 1.1 content type added when the body is
 * not empty.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListTagsForResourceOperationSerializer : HttpSerialize<ListTagsForResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeListTagsForResourceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already present and adds the default only when none is
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        // Returned as a builder, so later stages can still change the request.
        return builder
    }
}
