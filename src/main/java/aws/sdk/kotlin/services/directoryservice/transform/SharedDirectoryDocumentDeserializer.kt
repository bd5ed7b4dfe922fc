/*
 * Reads a SharedDirectory object from a positioned deserializer, mapping six known keys onto a
 * builder. Four keys are copied as plain strings. ShareMethod and ShareStatus are read as strings
 * and converted through fromValue on their model types. Keys not registered in the object
 * descriptor are skipped, and the caller's deserializer continues after the object.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ShareMethod
import aws.sdk.kotlin.services.directoryservice.model.ShareStatus
import aws.sdk.kotlin.services.directoryservice.model.SharedDirectory
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSharedDirectoryDocument(deserializer: Deserializer): SharedDirectory {
    val builder = SharedDirectory.Builder()
    val OWNERDIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OwnerDirectoryId"))
    val SHAREMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShareMethod"))
    val SHARENOTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShareNotes"))
    val SHARESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShareStatus"))
    val SHAREDACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SharedAccountId"))
    val SHAREDDIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SharedDirectoryId"))
    // These six fields are the only keys findNextFieldIndex can match. A key added to the model
    // needs both a descriptor here and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OWNERDIRECTORYID_DESCRIPTOR)
        field(SHAREMETHOD_DESCRIPTOR)
        field(SHARENOTES_DESCRIPTOR)
        field(SHARESTATUS_DESCRIPTOR)
        field(SHAREDACCOUNTID_DESCRIPTOR)
        field(SHAREDDIRECTORYID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                OWNERDIRECTORYID_DESCRIPTOR.index -> builder.ownerDirectoryId = deserializeString()
                // The raw string is read first and converted afterwards, so the JSON value must be
                // a string even though the builder field holds a ShareMethod.
                SHAREMETHOD_DESCRIPTOR.index -> builder.shareMethod = ShareMethod.fromValue(deserializeString())
                SHARENOTES_DESCRIPTOR.index -> builder.shareNotes = deserializeString()
                // ShareStatus follows the same string-then-convert path as ShareMethod.
                SHARESTATUS_DESCRIPTOR.index -> builder.shareStatus = ShareStatus.fromValue(deserializeString())
                SHAREDACCOUNTID_DESCRIPTOR.index -> builder.sharedAccountId = deserializeString()
                SHAREDDIRECTORYID_DESCRIPTOR.index -> builder.sharedDirectoryId = deserializeString()
                // Reaching the end of the object ends the loop. Absent keys leave their fields
                // unset in the built SharedDirectory.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
