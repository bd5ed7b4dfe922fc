/*
 * Serializes a CreateComputerRequest into JSON body bytes. It describes the four string members,
 * writes those that are set inside one object, and returns the serializer's bytes.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateComputerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Returns a new byte array on each call, built by a serializer local to this call.
 */
internal fun serializeCreateComputerOperationBody(context: ExecutionContext, input: CreateComputerRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPUTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComputerName"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val ORGANIZATIONALUNITDISTINGUISHEDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OrganizationalUnitDistinguishedName"))
    val PASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Password"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPUTERNAME_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
        field(ORGANIZATIONALUNITDISTINGUISHEDNAME_DESCRIPTOR)
        field(PASSWORD_DESCRIPTOR)
    }

    // Members are written in the order of the let calls below, and any null member is omitted
    // rather than written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.computerName?.let { field(COMPUTERNAME_DESCRIPTOR, it) }
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        input.organizationalUnitDistinguishedName?.let { field(ORGANIZATIONALUNITDISTINGUISHEDNAME_DESCRIPTOR, it) }
        // Password is written the same way as the other strings, with no special handling in this
        // function.
        input.password?.let { field(PASSWORD_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
