/*
 * Builds the HTTP request for updating the number of domain controllers. It is a POST to the root
 * path, and its body is the JSON produced by
 * serializeUpdateNumberOfDomainControllersOperationBody. The operation is chosen by the service
 * protocol rather than by the path, so the path stays "/" for every call.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UpdateNumberOfDomainControllersRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class UpdateNumberOfDomainControllersOperationSerializer : HttpSerialize<UpdateNumberOfDomainControllersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateNumberOfDomainControllersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            this.path = "/"
        }
        val payload = serializeUpdateNumberOfDomainControllersOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that an earlier step already set and adds the
            // awsJson 1.1 media type only when none is present.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
