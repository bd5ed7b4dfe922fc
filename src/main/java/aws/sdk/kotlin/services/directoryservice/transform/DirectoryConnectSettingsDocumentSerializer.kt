/*
 * Writes a DirectoryConnectSettings as a JSON object and emits only the properties that are
 * non-null. The four field descriptors are registered in an object descriptor. The struct body
 * then writes vpcId, subnetIds, customerDnsIps and customerUserName in that order, with each list
 * written as an array of strings.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DirectoryConnectSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDirectoryConnectSettingsDocument(serializer: Serializer, input: DirectoryConnectSettings) {
    val OBJ_DESCRIPTOR_0 = SdkObjectDescriptor.build {
        field(CUSTOMERDNSIPS_DESCRIPTOR)
        field(CUSTOMERUSERNAME_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR_0) {
        // A null property is left out of the output entirely, not written as JSON null.
        input.vpcId?.let { field(VPCID_DESCRIPTOR, it) }
        input.subnetIds?.let { list0 ->
            listField(SUBNETIDS_DESCRIPTOR) {
                // A non-null but empty list still writes its field, as an empty array.
                for (el0 in list0) {
                    serializeString(el0)
                }
            }
        }
        input.customerDnsIps?.let { list1 ->
            listField(CUSTOMERDNSIPS_DESCRIPTOR) {
                for (el0 in list1) {
                    serializeString(el0)
                }
            }
        }
        input.customerUserName?.let { field(CUSTOMERUSERNAME_DESCRIPTOR, it) }
    }
}

private val CUSTOMERDNSIPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CustomerDnsIps"))
private val CUSTOMERUSERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomerUserName"))
private val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
private val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
