/*
 * Encodes a CreateAliasRequest as a JSON object: each non-null property becomes one member named
 * by its descriptor, and the finished serializer is turned into the request body bytes.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateAliasRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateAliasOperationBody(context: ExecutionContext, input: CreateAliasRequest): ByteArray {
    val serializer = JsonSerializer()
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Alias"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out, so a request with alias "a" and no directoryId yields an
        // object holding only Alias.
        input.alias?.let { field(ALIAS_DESCRIPTOR, it) }
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
    }
    // toByteArray is called after serializeStruct has closed the object.
    return serializer.toByteArray()
}
