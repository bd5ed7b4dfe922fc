/*
 * Fills an InsufficientPermissionsException builder from a JSON error body, keeping only the
 * Message and RequestId string members. Descriptors are rebuilt on each call and matched by index
 * as the object is walked.
 */
@file:JvmName("InsufficientPermissionsExceptionDeserializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.InsufficientPermissionsException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInsufficientPermissionsExceptionError(builder: InsufficientPermissionsException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    val objDescriptorBuilder = SdkObjectDescriptor.Builder()
    objDescriptorBuilder.field(messageDescriptor)
    objDescriptorBuilder.field(requestIdDescriptor)
    deserializer.deserializeStruct(objDescriptorBuilder.build()) {
        // Fields may arrive in any order. Unknown members are skipped, and a member that never
        // appears leaves its builder property unset. If a key repeats, the later value overwrites
        // the earlier one.
        loop@while(true) {
            when(findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                requestIdDescriptor.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
