/*
 * Parses a JSON error payload into a ShareLimitExceededException builder, copying the Message and
 * RequestId strings and ignoring any other members.
 */
@file:JvmName("ShareLimitExceededExceptionDeserializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ShareLimitExceededException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeShareLimitExceededExceptionError(builder: ShareLimitExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Names must match the JSON member names exactly. The index each descriptor gets when added to
    // OBJ_DESCRIPTOR is what findNextFieldIndex reports for that member.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads members one at a time until findNextFieldIndex returns null at the end of the
        // object. Each member's index picks which builder property it sets.
        loop@ while (true) {
            // Members matching neither descriptor are skipped with skipValue, so parsing carries
            // on past them.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
            else -> skipValue()
            }
        }
    }
}
