/*
 * Turns a DisableClientAuthenticationRequest into JSON body bytes. Two string descriptors name the
 * keys DirectoryId and Type, and an object descriptor groups them. serializeStruct writes only the
 * fields whose request property is non-null.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DisableClientAuthenticationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDisableClientAuthenticationOperationBody(context: ExecutionContext, input: DisableClientAuthenticationRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property leaves its key out, so a request with directoryId "x" and type unset
        // yields {"DirectoryId":"x"}, and one with both unset yields {}.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        // Type is written as its value string.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
