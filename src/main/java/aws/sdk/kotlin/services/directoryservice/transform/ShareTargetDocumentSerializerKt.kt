/*
 * Writes a ShareTarget as a nested JSON object with Id and Type members into a serializer supplied
 * by the caller. The ShareDirectory body serializer uses it for its ShareTarget member.
 */
@file:JvmName("ShareTargetDocumentSerializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ShareTarget
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeShareTargetDocument(serializer: Serializer, input: ShareTarget) {
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.id?.let{ field(ID_DESCRIPTOR, it) }
        // Type is written as its value string. As with Id, a null value leaves the member out.
        input.type?.let{ field(TYPE_DESCRIPTOR, it.value) }
    }
}
