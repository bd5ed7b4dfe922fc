/*
 * Reads a SnapshotLimits object from a positioned deserializer: two integer members and one
 * boolean member are copied onto a builder, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.SnapshotLimits
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSnapshotLimitsDocument(deserializer: Deserializer): SnapshotLimits {
    val builder = SnapshotLimits.Builder()
    // The SerialKind in each descriptor matches the read call in its branch: Integer pairs with
    // deserializeInt and Boolean with deserializeBoolean.
    val MANUALSNAPSHOTSCURRENTCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManualSnapshotsCurrentCount"))
    val MANUALSNAPSHOTSLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManualSnapshotsLimit"))
    val MANUALSNAPSHOTSLIMITREACHED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ManualSnapshotsLimitReached"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANUALSNAPSHOTSCURRENTCOUNT_DESCRIPTOR)
        field(MANUALSNAPSHOTSLIMIT_DESCRIPTOR)
        field(MANUALSNAPSHOTSLIMITREACHED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // For example,
                // {"ManualSnapshotsCurrentCount":3,"ManualSnapshotsLimit":5,"ManualSnapshotsLimitReached":false}
                // sets 3, 5 and false. The boolean is taken from the payload, not computed from
                // the two counts.
                MANUALSNAPSHOTSCURRENTCOUNT_DESCRIPTOR.index -> builder.manualSnapshotsCurrentCount = deserializeInt()
                MANUALSNAPSHOTSLIMIT_DESCRIPTOR.index -> builder.manualSnapshotsLimit = deserializeInt()
                MANUALSNAPSHOTSLIMITREACHED_DESCRIPTOR.index -> builder.manualSnapshotsLimitReached = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members absent from the object are never assigned, so the builder keeps its initial values
    // for them.
    return builder.build()
}
