/*
 * Builds the HTTP request for UpdateRadius. It is a POST to the root path, with a JSON body from
 * serializeUpdateRadiusOperationBody. The Content-Type is set to the awsJson 1.1 media type only
 * when no earlier step has set it, and setMissing leaves an existing value unchanged.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UpdateRadiusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class UpdateRadiusOperationSerializer : HttpSerialize<UpdateRadiusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateRadiusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            this.path = "/"
        }
        val payload = serializeUpdateRadiusOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
