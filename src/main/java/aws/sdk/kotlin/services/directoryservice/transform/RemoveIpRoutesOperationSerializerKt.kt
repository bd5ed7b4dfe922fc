/*
 * Encodes a RemoveIpRoutesRequest as a JSON object, with "CidrIps" as an array of strings and
 * "DirectoryId" as a string. The descriptors are built on each call, and the serializer's bytes
 * are returned to RemoveIpRoutesOperationSerializer as the request body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveIpRoutesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRemoveIpRoutesOperationBody(context: ExecutionContext, input: RemoveIpRoutesRequest): ByteArray {
    val serializer = JsonSerializer()
    val cidrIpsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CidrIps"))
    val directoryIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(cidrIpsDescriptor)
        field(directoryIdDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each CIDR string is written in list order. A null list leaves out the key, while an
        // empty list writes "CidrIps": [].
        input.cidrIps?.let {listField(cidrIpsDescriptor) {
            for (el0 in it) {
                serializeString(el0)
            }
            }
        }
        input.directoryId?.let { field(directoryIdDescriptor, it) }
    }
    return serializer.toByteArray()
}
