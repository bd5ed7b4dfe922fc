/*
 * Encodes a ListSchemaExtensionsRequest as a JSON object with up to three fields, returning the
 * bytes that the operation serializer places in the request body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ListSchemaExtensionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeListSchemaExtensionsOperationBody(context: ExecutionContext, input: ListSchemaExtensionsRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor ties a request property to its JSON key and value kind; the object
    // descriptor groups them for serializeStruct.
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(LIMIT_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as null: with directoryId "x", limit 10
        // and no nextToken the output is {"DirectoryId":"x","Limit":10}.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it)}
        input.limit?.let { field(LIMIT_DESCRIPTOR, it)}
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it)}
    }

    return serializer.toByteArray()
}
