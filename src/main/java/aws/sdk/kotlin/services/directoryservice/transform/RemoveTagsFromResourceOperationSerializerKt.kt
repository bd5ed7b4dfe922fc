/*
 * Encodes a RemoveTagsFromResourceRequest as a JSON object with ResourceId and TagKeys keys. The
 * descriptors map each request property to its JSON name, and the struct serializer writes only
 * the properties that are non-null.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveTagsFromResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRemoveTagsFromResourceOperationBody(context: ExecutionContext, input: RemoveTagsFromResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and the JSON key names come from JsonSerialName.
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val TAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TagKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEID_DESCRIPTOR)
        field(TAGKEYS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null resourceId adds no key at all, so the value is never written as JSON null.
        input.resourceId?.let { field(RESOURCEID_DESCRIPTOR, it) }
        // For example, resourceId "d-1" and tagKeys ["a","b"] give
        // {"ResourceId":"d-1","TagKeys":["a","b"]}, and an empty non-null list gives "TagKeys":[].
        input.tagKeys?.let { listField(TAGKEYS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
