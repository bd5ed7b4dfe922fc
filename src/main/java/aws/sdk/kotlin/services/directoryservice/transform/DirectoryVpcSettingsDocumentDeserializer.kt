/*
 * Reads a JSON object into a DirectoryVpcSettings by walking its keys and matching each one to a
 * field descriptor named "SubnetIds" or "VpcId". Each matched value goes into a builder, and the
 * builder is built once the object ends.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DirectoryVpcSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDirectoryVpcSettingsDocument(deserializer: Deserializer): DirectoryVpcSettings {
    val builder = DirectoryVpcSettings.Builder()
    // Both descriptors must be registered on the object descriptor before deserializeStruct runs,
    // because findNextFieldIndex maps each JSON key to the index of a registered descriptor.
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
    val objDescriptorBuilder = SdkObjectDescriptor.Builder()
    objDescriptorBuilder.field(SUBNETIDS_DESCRIPTOR)
    objDescriptorBuilder.field(VPCID_DESCRIPTOR)

    val objDescriptor = objDescriptorBuilder.build()

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            // findNextFieldIndex yields a descriptor index for a known key and null once the
            // object ends, which breaks the loop. Any other index is passed over with skipValue,
            // so unrecognized keys do not stop parsing.
            when (findNextFieldIndex()) {
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds =
                    deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                        val col0 = ArrayList<String>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed with deserializeNull and not added,
                            // so ["a", null, "b"] yields a two-element subnet list.
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the JSON leave their builder properties unset.
    return builder.build()
}
