/*
 * Writes an UnshareTarget as a JSON object with Id and Type string members onto a serializer owned
 * by the caller.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UnshareTarget
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUnshareTargetDocument(serializer: Serializer, input: UnshareTarget) {
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.id?.let { field(ID_DESCRIPTOR, it) }
        // type is written through its value property, so the JSON holds that string rather than
        // the Kotlin constant. A null type omits the member entirely.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
}
