/*
 * Turns a CreateTrustRequest into a JSON request body. Field descriptors pair each property with
 * its JSON key and kind, and the object descriptor groups them. serializeStruct then writes only
 * the properties that are non-null, and the serializer's bytes are returned.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateTrustRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateTrustOperationBody(context: ExecutionContext, input: CreateTrustRequest): ByteArray {
    val serializer = JsonSerializer()
    // The list kind makes the serializer emit a JSON array; the other descriptors are plain
    // strings, including the three enum-typed properties.
    val CONDITIONALFORWARDERIPADDRS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConditionalForwarderIpAddrs"))

    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))

    val REMOTEDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RemoteDomainName"))

    val SELECTIVEAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SelectiveAuth"))

    val TRUSTDIRECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TrustDirection"))

    val TRUSTPASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TrustPassword"))

    val TRUSTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TrustType"))

    // Registers every field descriptor with the object, so the struct serializer knows the full
    // set of keys it may write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONDITIONALFORWARDERIPADDRS_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
        field(REMOTEDOMAINNAME_DESCRIPTOR)
        field(SELECTIVEAUTH_DESCRIPTOR)
        field(TRUSTDIRECTION_DESCRIPTOR)
        field(TRUSTPASSWORD_DESCRIPTOR)
        field(TRUSTTYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each element is written as a JSON string inside the array; an empty list gives an empty
        // array, while a null list leaves the key out entirely.
        input.conditionalForwarderIpAddrs?.let { conditionalforwarderipaddrsValue ->
            listField(CONDITIONALFORWARDERIPADDRS_DESCRIPTOR) {
                for (conditionalforwarderipaddrsValueEntry in conditionalforwarderipaddrsValue) {
                    serializeString(conditionalforwarderipaddrsValueEntry)
                }
            }
        }
        input.directoryId?.let { directoryidValue ->
            field(DIRECTORYID_DESCRIPTOR, directoryidValue)
        }
        input.remoteDomainName?.let { remotedomainnameValue ->
            field(REMOTEDOMAINNAME_DESCRIPTOR, remotedomainnameValue)
        }
        // Enum properties are sent as the string in their value property rather than as the Kotlin
        // object.
        input.selectiveAuth?.let { selectiveauthValue ->
            field(SELECTIVEAUTH_DESCRIPTOR, selectiveauthValue.value)
        }
        input.trustDirection?.let { trustdirectionValue ->
            field(TRUSTDIRECTION_DESCRIPTOR, trustdirectionValue.value)
        }
        input.trustPassword?.let { trustpasswordValue ->
            field(TRUSTPASSWORD_DESCRIPTOR, trustpasswordValue)
        }
        input.trustType?.let { trusttypeValue ->
            field(TRUSTTYPE_DESCRIPTOR, trusttypeValue.value)
        }
    }

    // The bytes are read only after serializeStruct returns, once the object has been closed.
    return serializer.toByteArray()
}
