/*
 * Encodes a DisableSsoRequest as a JSON object with up to three string members: DirectoryId,
 * Password and UserName. Field descriptors are created on each call and grouped into an object
 * descriptor. Each non-null input property is then written under its descriptor's JSON name.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DisableSsoRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDisableSsoOperationBody(context: ExecutionContext, input: DisableSsoRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptor instances are shared by the object descriptor and the field calls below.
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val PASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Password"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserName"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(PASSWORD_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped rather than written, so a request with only directoryId set
        // yields a one-member object.
        input.directoryId?.also { field(DIRECTORYID_DESCRIPTOR, it) }
        input.password?.also { field(PASSWORD_DESCRIPTOR, it) }
        input.userName?.also { field(USERNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
