/*
 * Builds the HTTP request for RemoveIpRoutes. Every call is a POST to the root path. The body
 * comes from serializeRemoveIpRoutesOperationBody, and the request is marked with the JSON 1.1
 * content type.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveIpRoutesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class RemoveIpRoutesOperationSerializer : HttpSerialize<RemoveIpRoutesRequest> {
    public override suspend fun serialize(context: ExecutionContext, input: RemoveIpRoutesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at the root no matter what the input holds, so nothing from the
            // request appears in the URL.
            path = "/"
        }
        val payload = serializeRemoveIpRoutesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            
            // setMissing adds the header only when none is present, so a Content-Type already set
            // on this builder is not overwritten.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
