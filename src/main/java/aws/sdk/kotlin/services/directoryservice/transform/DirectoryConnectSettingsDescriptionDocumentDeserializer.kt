/*
 * Reads a JSON object into a DirectoryConnectSettingsDescription, taking its fields in whatever
 * order they arrive and dispatching on each field's descriptor index. The six private field
 * descriptors at the end are registered in one object descriptor. The three list fields are
 * gathered into new string lists, and the three string fields are set directly on the builder. The
 * result is built only once the field loop has ended.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DirectoryConnectSettingsDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDirectoryConnectSettingsDescriptionDocument(deserializer: Deserializer): DirectoryConnectSettingsDescription {
    val builder = DirectoryConnectSettingsDescription.Builder()
    // The object descriptor is built on each call from the file-level field descriptors, and only
    // fields registered here can be matched in the branches of the loop below.
    val OBJ_DESCRIPTOR_0 = SdkObjectDescriptor.build {
        field(AVAILABILITYZONES_DESCRIPTOR)
        field(CONNECTIPS_DESCRIPTOR)
        field(CUSTOMERUSERNAME_DESCRIPTOR)
        field(SECURITYGROUPID_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR_0) {
        // The loop runs until findNextFieldIndex returns null. Any unmatched field goes to
        // skipValue, so extra keys in the input are passed over rather than failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONES_DESCRIPTOR.index -> {
                    // A new list is created each time the key appears, so a repeated key replaces
                    // the earlier list on the builder. For example, ["a", null, "b"] ends up as
                    // two elements.
                    val col0 = mutableListOf<String>()
                    deserializeList(AVAILABILITYZONES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                            }
                            // Null entries are dropped, so the list holds only non-null strings
                            // and can be shorter than the JSON array.
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    builder.availabilityZones = col0
                }
                CONNECTIPS_DESCRIPTOR.index -> {
                    val col1 = mutableListOf<String>()
                    deserializeList(CONNECTIPS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                            }
                            if (el0 != null) { col1.add(el0) }
                        }
                    }
                    builder.connectIps = col1
                }
                // Scalar fields are assigned as read; if a key repeats, the last value wins.
                CUSTOMERUSERNAME_DESCRIPTOR.index -> builder.customerUserName = deserializeString()
                SECURITYGROUPID_DESCRIPTOR.index -> builder.securityGroupId = deserializeString()
                SUBNETIDS_DESCRIPTOR.index -> {
                    val col2 = mutableListOf<String>()
                    deserializeList(SUBNETIDS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                            }
                            if (el0 != null) { col2.add(el0) }
                        }
                    }
                    builder.subnetIds = col2
                }
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                // A null index means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Properties whose keys never appeared are never assigned on the builder.
    return builder.build()
}

/**
 * The JSON names must match the wire keys exactly for findNextFieldIndex to match a field to its
 * branch.
 */
private val AVAILABILITYZONES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AvailabilityZones"))
private val CONNECTIPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConnectIps"))
private val CUSTOMERUSERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomerUserName"))
private val SECURITYGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SecurityGroupId"))
private val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
private val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
