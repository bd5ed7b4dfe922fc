/*
 * Builds the HTTP request for the UnshareDirectory call. It always sends a POST to the root path
 * with a JSON body. The body holds DirectoryId and UnshareTarget, each written only when set on
 * the input. The nested UnshareTarget struct is written by serializeUnshareTargetDocument.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UnshareDirectoryRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class UnshareDirectoryOperationSerializer : HttpSerialize<UnshareDirectoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UnshareDirectoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The path is fixed at root, so nothing from the input is placed in the URL; all
            // request data travels in the body.
            path = "/"
        }

        val payload = serializeUnshareDirectoryOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder and only adds the JSON
            // 1.1 type when none exists.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeUnshareDirectoryOperationBody(context: ExecutionContext, input: UnshareDirectoryRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val UNSHARETARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UnshareTarget"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(UNSHARETARGET_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null input fields are left out of the JSON object instead of being written as null.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        // The nested struct is passed to serializeUnshareTargetDocument, which writes its own
        // fields inside the UnshareTarget key.
        input.unshareTarget?.let { field(UNSHARETARGET_DESCRIPTOR, it, ::serializeUnshareTargetDocument) }
    }
    // The serialized JSON bytes become the request body in serialize above.
    return serializer.toByteArray()
}
