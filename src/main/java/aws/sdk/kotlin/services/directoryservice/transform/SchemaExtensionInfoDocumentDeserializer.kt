/*
 * Reads a SchemaExtensionInfo object from a deserializer positioned by the caller. Description,
 * DirectoryId and SchemaExtensionId are copied as strings onto a builder, other keys are skipped,
 * and the built value is returned.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.SchemaExtensionInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSchemaExtensionInfoDocument(deserializer: Deserializer): SchemaExtensionInfo {
    val builder = SchemaExtensionInfo.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val SCHEMAEXTENSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaExtensionId"))
    // Only fields registered in this descriptor can be matched by findNextFieldIndex. A new key
    // needs both a descriptor here and a branch in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
        field(SCHEMAEXTENSIONID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys are handled in whatever order they appear in the payload. A key that appears
            // twice keeps its last value, because each match simply assigns.
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DIRECTORYID_DESCRIPTOR.index -> builder.directoryId = deserializeString()
                SCHEMAEXTENSIONID_DESCRIPTOR.index -> builder.schemaExtensionId = deserializeString()
                // The end of the object stops the loop. Absent keys leave their builder fields
                // unassigned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
