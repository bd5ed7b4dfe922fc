/*
 * Builds the JSON request body for RegisterCertificate. Four field descriptors are grouped into
 * one object descriptor, and serializeStruct then writes only the request properties that are
 * non-null. The nested ClientCertAuthSettings value is handed to
 * serializeClientCertAuthSettingsDocument, and the serializer's accumulated bytes are returned.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RegisterCertificateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeRegisterCertificateOperationBody(context: ExecutionContext, input: RegisterCertificateRequest): ByteArray {
    val serializer = JsonSerializer()
    val CERTIFICATEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateData"))
    val CLIENTCERTAUTHSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ClientCertAuthSettings"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // serializeStruct opens the JSON object with this object descriptor, which lists every field
    // the block below may write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEDATA_DESCRIPTOR)
        field(CLIENTCERTAUTHSETTINGS_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when non-null, so a request with all four properties null
        // produces an empty JSON object.
        input.certificateData?.let { field(CERTIFICATEDATA_DESCRIPTOR, it) }
        // The nested struct is written by the function passed as a reference, not inline here.
        input.clientCertAuthSettings?.let { field(CLIENTCERTAUTHSETTINGS_DESCRIPTOR, it, ::serializeClientCertAuthSettingsDocument) }
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        // Type wraps a string, and only its value is emitted, such as "Type":"<value>".
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
