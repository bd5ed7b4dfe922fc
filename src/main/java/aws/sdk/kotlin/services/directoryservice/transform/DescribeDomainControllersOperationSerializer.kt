/*
 * Builds the HTTP request for DescribeDomainControllers. It is always a POST to the root path,
 * with the request object serialized into the body by
 * serializeDescribeDomainControllersOperationBody. A JSON 1.1 content type is then added when the
 * body is not empty.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeDomainControllersRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DescribeDomainControllersOperationSerializer : HttpSerialize<DescribeDomainControllersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeDomainControllersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeDescribeDomainControllersOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing only adds the awsJson1_1 media type when no Content-Type header is
            // already present on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
