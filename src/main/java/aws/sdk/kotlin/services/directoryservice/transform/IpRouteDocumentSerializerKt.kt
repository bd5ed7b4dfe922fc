/*
 * Writes an IpRoute as a struct with the serial names CidrIp and Description into the serializer
 * the caller supplies, with beginStruct and endStruct around the fields.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.IpRoute
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeIpRouteDocument(serializer: Serializer, input: IpRoute) {
    val CIDRIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CidrIp"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CIDRIP_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            input.cidrIp?.let { field(CIDRIP_DESCRIPTOR, it) }
            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        }
        .endStruct()
}
