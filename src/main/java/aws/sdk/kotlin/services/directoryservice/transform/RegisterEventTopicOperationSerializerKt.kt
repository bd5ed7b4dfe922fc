/*
 * Encodes a RegisterEventTopicRequest as a JSON object with DirectoryId and TopicName string
 * members and returns the bytes used as the request body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RegisterEventTopicRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRegisterEventTopicOperationBody(context: ExecutionContext, input: RegisterEventTopicRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val TOPICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TopicName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(TOPICNAME_DESCRIPTOR)
    }

    // Null properties are omitted rather than written as JSON null. For example, a request with
    // only directoryId "abc" set serializes to {"DirectoryId":"abc"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        input.topicName?.let { field(TOPICNAME_DESCRIPTOR, it) }
    }
    // toByteArray runs after serializeStruct has closed the object, so the bytes hold the complete
    // document.
    return serializer.toByteArray()
}
