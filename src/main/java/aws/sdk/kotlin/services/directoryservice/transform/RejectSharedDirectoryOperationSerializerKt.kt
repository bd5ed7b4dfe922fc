/*
 * Builds the JSON request body for rejecting a shared directory. A one-field object descriptor
 * maps the request's sharedDirectoryId to the "SharedDirectoryId" key, and the serialized bytes
 * are returned for the HTTP layer to send.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RejectSharedDirectoryRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRejectSharedDirectoryOperationBody(context: ExecutionContext, input: RejectSharedDirectoryRequest): ByteArray {
    val serializer = JsonSerializer()
    val sharedDirectoryIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SharedDirectoryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(sharedDirectoryIdDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null sharedDirectoryId is left out entirely rather than written as JSON null, so a
        // request with nothing set yields the empty object {}.
        input.sharedDirectoryId?.let { field(sharedDirectoryIdDescriptor, it) }
    }
    return serializer.toByteArray()
}
