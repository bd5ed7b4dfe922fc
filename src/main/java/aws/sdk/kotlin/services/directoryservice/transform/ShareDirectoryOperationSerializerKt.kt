/*
 * Turns a ShareDirectoryRequest into the bytes of a JSON request body. It describes the four
 * top-level members and writes each one that is set into a single JSON object. The nested share
 * target is handed to serializeShareTargetDocument, and the function returns the serializer's
 * buffer.
 */
@file:JvmName("ShareDirectoryOperationSerializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ShareDirectoryRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeShareDirectoryOperationBody(context: ExecutionContext, input: ShareDirectoryRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val SHAREMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShareMethod"))
    val SHARENOTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShareNotes"))
    val SHARETARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ShareTarget"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(SHAREMETHOD_DESCRIPTOR)
        field(SHARENOTES_DESCRIPTOR)
        field(SHARETARGET_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the object instead of being written as JSON null, so a
        // request with nothing set gives an object with no members.
        input.directoryId?.let{ field(DIRECTORYID_DESCRIPTOR, it) }
        // ShareMethod is written as its value string, not as the Kotlin constant name.
        input.shareMethod?.let{ field(SHAREMETHOD_DESCRIPTOR, it.value) }
        input.shareNotes?.let{ field(SHARENOTES_DESCRIPTOR, it) }
        // The function reference lets serializeShareTargetDocument write the nested object as this
        // member's value, using the same serializer.
        input.shareTarget?.let{ field(SHARETARGET_DESCRIPTOR, it, ::serializeShareTargetDocument) }
    }
    return serializer.toByteArray()
}
