/*
 * Writes a DirectoryVpcSettings as a JSON object, using the same "SubnetIds" and "VpcId" names
 * that the matching deserializer reads. A property is written only when it is non-null.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DirectoryVpcSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDirectoryVpcSettingsDocument(serializer: Serializer, input: DirectoryVpcSettings) {
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
    val objDescriptorBuilder = SdkObjectDescriptor.Builder()
    objDescriptorBuilder.field(SUBNETIDS_DESCRIPTOR)
    objDescriptorBuilder.field(VPCID_DESCRIPTOR)

    val objDescriptor = objDescriptorBuilder.build()
    serializer.serializeStruct(objDescriptor) {
        // Copying vpcId into a local lets the null check smart-cast it. VpcId is written before
        // SubnetIds, and the deserializer matches keys by name, so this order does not affect
        // reading.
        val inputVal = input.vpcId
        if (inputVal != null) {
            field(VPCID_DESCRIPTOR, inputVal)
        }
        // Only null skips the key; an empty list still emits "SubnetIds": [].
        if (input.subnetIds != null) {
            listField(SUBNETIDS_DESCRIPTOR) {
                for (valElement in input.subnetIds) {
                    serializeString(valElement)
                }
            }
        }
    }
}
