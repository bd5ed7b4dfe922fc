/*
 * Builds the HTTP request for DisableSso: a POST to the root path whose body holds the JSON bytes
 * from serializeDisableSsoOperationBody. Only the method, path, body and content type are set
 * here.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DisableSsoRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class DisableSsoOperationSerializer : HttpSerialize<DisableSsoRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DisableSsoRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        body = ByteArrayContent(serializeDisableSsoOperationBody(context, input))
        // The JSON 1.1 content type is added only when the body is not HttpBody.Empty.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}
