/*
 * Reads a Computer object from the supplied deserializer, matching the ComputerId and ComputerName
 * keys to builder properties and returning the built Computer once the object ends.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.Computer
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeComputerDocument(deserializer: Deserializer): Computer {
    val builder = Computer.Builder()
    val COMPUTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComputerId"))
    val COMPUTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComputerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPUTERID_DESCRIPTOR)
        field(COMPUTERNAME_DESCRIPTOR)
    }
    // Any key besides the two registered ones is skipped, so extra members in the object do not
    // stop the read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                COMPUTERID_DESCRIPTOR.index -> builder.computerId = deserializeString()
                COMPUTERNAME_DESCRIPTOR.index -> builder.computerName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // An empty object returns a Computer with both properties unset.
    return builder.build()
}
