/*
 * Converts a CreateLogSubscriptionRequest into JSON bytes holding its DirectoryId and
 * LogGroupName, writing each one only when the property is non-null.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateLogSubscriptionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateLogSubscriptionOperationBody(context: ExecutionContext, input: CreateLogSubscriptionRequest): ByteArray {
    // A new JsonSerializer per call keeps the output of separate requests apart.
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val LOGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LogGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(LOGGROUPNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With both properties null the struct is still written, giving an empty JSON object.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        input.logGroupName?.let { field(LOGGROUPNAME_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has finished the object.
    return serializer.toByteArray()
}
