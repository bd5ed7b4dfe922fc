/*
 * Builds the HTTP request for DescribeDirectories: a POST to the root path whose body is the JSON
 * produced by serializeDescribeDirectoriesOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeDirectoriesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class DescribeDirectoriesOperationSerializer : HttpSerialize<DescribeDirectoriesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeDirectoriesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // All request fields travel in the JSON body and none in the URL or query, so the path
        // stays fixed at the root.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeDirectoriesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only when absent, so a header already placed on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
