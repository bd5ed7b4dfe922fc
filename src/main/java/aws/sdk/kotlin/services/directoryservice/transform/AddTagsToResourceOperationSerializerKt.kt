/*
 * Writes an AddTagsToResourceRequest as a JSON object. Field descriptors give the JSON names
 * ResourceId and Tags and the object descriptor groups them. serializeStruct then writes each
 * non-null field, and tags go out as a list whose elements pass through serializeTagDocument.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.AddTagsToResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeAddTagsToResourceOperationBody(context: ExecutionContext, input: AddTagsToResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are built anew on each call, so no state is shared between serializations.
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out, not written as JSON null; a request with only resourceId set
        // yields an object with just the ResourceId key.
        input.resourceId?.let { field(RESOURCEID_DESCRIPTOR, it)}
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for(el0 in input.tags) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
