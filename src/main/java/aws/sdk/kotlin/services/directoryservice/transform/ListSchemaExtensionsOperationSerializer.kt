/*
 * Builds the HTTP request for ListSchemaExtensions: a POST to the root path whose body is the JSON
 * produced by serializeListSchemaExtensionsOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ListSchemaExtensionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListSchemaExtensionsOperationSerializer : HttpSerialize<ListSchemaExtensionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListSchemaExtensionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // All parameters travel in the body, so the path is always "/".
            path = "/"
        }
        val payload = serializeListSchemaExtensionsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the JSON 1.1 content type only when no Content-Type header was already
        // set, so a value supplied earlier is kept.
        if(builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
