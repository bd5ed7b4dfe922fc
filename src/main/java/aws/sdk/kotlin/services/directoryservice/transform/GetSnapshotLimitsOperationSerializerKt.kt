/*
 * Encodes a GetSnapshotLimitsRequest as a JSON object with a single optional DirectoryId string
 * member. The returned bytes become the request body in GetSnapshotLimitsOperationSerializer.
 */
@file:JvmName("GetSnapshotLimitsOperationSerializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.GetSnapshotLimitsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetSnapshotLimitsOperationBody(context: ExecutionContext, input: GetSnapshotLimitsRequest): ByteArray {
    val serializer = JsonSerializer()
    val directoryIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val objDescriptorBuilder = SdkObjectDescriptor.Builder()
    objDescriptorBuilder.field(directoryIdDescriptor)
    serializer.serializeStruct(objDescriptorBuilder.build()) {
        // A null directoryId is left out entirely rather than written as null. For example,
        // directoryId "d-123" gives {"DirectoryId":"d-123"}, while no id gives an object with no
        // members.
        input.directoryId?.let { field(directoryIdDescriptor, it) }
    }

    return serializer.toByteArray()
}
