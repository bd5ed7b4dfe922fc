/*
 * Reads one DirectoryDescription JSON object from a deserializer positioned on it and returns the
 * built model. Thirteen members are recognized: five plain strings, an integer, a boolean and a
 * string array. Three more strings are converted to DirectorySize, DirectoryStage and
 * DirectoryType through fromValue, and two nested objects are read by their own document
 * deserializers. Because the same deserializer is passed down, nested objects and the list are
 * consumed in place, and reading resumes at the next member of this object.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DirectoryDescription
import aws.sdk.kotlin.services.directoryservice.model.DirectorySize
import aws.sdk.kotlin.services.directoryservice.model.DirectoryStage
import aws.sdk.kotlin.services.directoryservice.model.DirectoryType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDirectoryDescriptionDocument(deserializer: Deserializer): DirectoryDescription {
    // The builder collects members as they are found, so a member absent from the JSON stays at
    // the builder's default.
    val builder = DirectoryDescription.Builder()
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Alias"))
    val CONNECTSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectSettings"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DESIREDNUMBEROFDOMAINCONTROLLERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DesiredNumberOfDomainControllers"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val DNSIPADDRS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DnsIpAddrs"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SHORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShortName"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Size"))
    val SSOENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SsoEnabled"))
    val STAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Stage"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VPCSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcSettings"))
    // Registering each field ties its JSON name to the index that findNextFieldIndex reports, and
    // each branch below matches one of those indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CONNECTSETTINGS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DESIREDNUMBEROFDOMAINCONTROLLERS_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
        field(DNSIPADDRS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SHORTNAME_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
        field(SSOENABLED_DESCRIPTOR)
        field(STAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VPCSETTINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Members can arrive in any order. Unknown keys go to skipValue, null ends the loop,
            // and a repeated key keeps its last value.
            when (findNextFieldIndex()) {
                ALIAS_DESCRIPTOR.index -> builder.alias = deserializeString()
                // Passing deserializer lets the nested reader consume the whole ConnectSettings
                // object before this loop asks for the next member.
                CONNECTSETTINGS_DESCRIPTOR.index -> builder.connectSettings = deserializeDirectoryConnectSettingsDescriptionDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DESIREDNUMBEROFDOMAINCONTROLLERS_DESCRIPTOR.index -> builder.desiredNumberOfDomainControllers = deserializeInt()
                DIRECTORYID_DESCRIPTOR.index -> builder.directoryId = deserializeString()
                DNSIPADDRS_DESCRIPTOR.index -> builder.dnsIpAddrs =
                    deserializer.deserializeList(DNSIPADDRS_DESCRIPTOR) {
                        val col0 = ArrayList<String>()
                        while (hasNextElement()) {
                            // Null entries are consumed and dropped.
                            if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                        }
                        col0
                    }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SHORTNAME_DESCRIPTOR.index -> builder.shortName = deserializeString()
                // Size, Stage and Type arrive as strings and are mapped through each type's
                // fromValue before assignment.
                SIZE_DESCRIPTOR.index -> builder.size = DirectorySize.fromValue(deserializeString())
                SSOENABLED_DESCRIPTOR.index -> builder.ssoEnabled = deserializeBoolean()
                STAGE_DESCRIPTOR.index -> builder.stage = DirectoryStage.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = DirectoryType.fromValue(deserializeString())
                // As with ConnectSettings, VpcSettings is read in place by its own document
                // deserializer.
                VPCSETTINGS_DESCRIPTOR.index -> builder.vpcSettings = deserializeDirectoryVpcSettingsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build() runs only after the whole object has been read, so the result reflects every
    // recognized member present.
    return builder.build()
}
