/*
 * Encodes an EnableClientAuthenticationRequest as a JSON object with DirectoryId and Type members.
 * Field descriptors are declared, grouped into an object descriptor, and then handed to
 * JsonSerializer to write the struct.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.EnableClientAuthenticationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEnableClientAuthenticationOperationBody(context: ExecutionContext, input: EnableClientAuthenticationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call; the JSON names given here are the exact member keys
    // written to the body.
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped rather than written as JSON null, so a request with both
        // fields null serializes to an empty object.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        // Type is written as its value string, not as the Kotlin name of the enum entry.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    // Returns the bytes gathered after serializeStruct has closed the object.
    return serializer.toByteArray()
}
