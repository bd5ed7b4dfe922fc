/*
 * Builds the HTTP request for the snapshot-limits call: a POST to "/" whose JSON body comes from
 * serializeGetSnapshotLimitsOperationBody. The path carries no per-operation information.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.GetSnapshotLimitsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetSnapshotLimitsOperationSerializer : HttpSerialize<GetSnapshotLimitsRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: GetSnapshotLimitsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder
            .url {
                path = "/"
            }

        val payload = serializeGetSnapshotLimitsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds the JSON 1.1 content type only when no Content-Type is already
            // present, so a value set earlier is kept.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
