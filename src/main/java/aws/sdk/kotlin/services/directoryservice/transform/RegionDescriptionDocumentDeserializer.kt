/*
 * Reads one RegionDescription object from a JSON deserializer that the caller has already
 * positioned at it. Three known string keys are copied onto a builder and any other key is
 * discarded. The caller owns the deserializer, and this function consumes only the object before
 * returning the built value.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RegionDescription
import aws.sdk.kotlin.services.directoryservice.model.RegionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRegionDescriptionDocument(deserializer: Deserializer): RegionDescription {
    val builder = RegionDescription.Builder()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    val REGIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionType"))
    // Each descriptor must be registered here. Otherwise findNextFieldIndex cannot match its key,
    // and the value falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(REGIONNAME_DESCRIPTOR)
        field(REGIONTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DIRECTORYID_DESCRIPTOR.index -> builder.directoryId = deserializeString()
                REGIONNAME_DESCRIPTOR.index -> builder.regionName = deserializeString()
                // RegionType is read as a plain string first and then converted, so the JSON value
                // must be a string.
                REGIONTYPE_DESCRIPTOR.index -> builder.regionType = RegionType.fromValue(deserializeString())
                // A null index marks the end of the object. Any key missing from the input leaves
                // its builder field unassigned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
