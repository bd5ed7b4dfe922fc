/*
 * Builds the HTTP request for the CreateComputer call: a POST to the root path whose body is the
 * bytes produced by serializeCreateComputerOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateComputerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateComputerOperationSerializer : HttpSerialize<CreateComputerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateComputerRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        val serializedObj = serializeCreateComputerOperationBody(context, input)
        body = ByteArrayContent(serializedObj)

        // setMissing adds the JSON 1.1 content type only when no Content-Type header is already
        // present, so a header set earlier on this builder is kept.
        if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.1")
                }
            }
        }
