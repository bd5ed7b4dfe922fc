/*
 * Reads one DomainController from a JSON object through a Deserializer supplied by the caller,
 * copies five string fields into a builder and returns the built value. The descriptors map JSON
 * key names to field indices. The loop inside deserializeStruct asks for the next field index and
 * dispatches on it until the object ends.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DomainController
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDomainControllerDocument(deserializer: Deserializer): DomainController {
    val builder = DomainController.Builder()
    val AVAILABILITYZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AvailabilityZone"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val DNSIPADDR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DnsIpAddr"))
    val DOMAINCONTROLLERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainControllerId"))
    val SUBNETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubnetId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYZONE_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
        field(DNSIPADDR_DESCRIPTOR)
        field(DOMAINCONTROLLERID_DESCRIPTOR)
        field(SUBNETID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each known key sets one builder property. A key seen twice keeps its last value, and
            // a key absent from the object leaves its property null.
            when (findNextFieldIndex()) {
                AVAILABILITYZONE_DESCRIPTOR.index -> builder.availabilityZone = deserializeString()
                DIRECTORYID_DESCRIPTOR.index -> builder.directoryId = deserializeString()
                DNSIPADDR_DESCRIPTOR.index -> builder.dnsIpAddr = deserializeString()
                DOMAINCONTROLLERID_DESCRIPTOR.index -> builder.domainControllerId = deserializeString()
                SUBNETID_DESCRIPTOR.index -> builder.subnetId = deserializeString()
                // null marks the end of the object. Any other index, such as a key outside the
                // five descriptors, is skipped so the loop can go on: for
                // {"SubnetId":"s","Extra":1} only subnetId is set.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
