/*
 * Encodes a RemoveRegionRequest as a JSON object with a single optional DirectoryId member. The
 * field and object descriptors are built afresh on each call.
 */
@file:JvmName("RemoveRegionOperationSerializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveRegionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRemoveRegionOperationBody(context: ExecutionContext, input: RemoveRegionRequest): ByteArray {
    val serializer = JsonSerializer()
    // DirectoryId is the key written into the JSON, whatever the Kotlin property is called.
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null directoryId is skipped rather than written as null, which leaves an object with
        // no members.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
