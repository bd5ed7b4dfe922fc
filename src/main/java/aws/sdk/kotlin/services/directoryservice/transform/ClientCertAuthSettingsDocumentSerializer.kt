/*
 * Writes a ClientCertAuthSettings value as a JSON object through a caller-supplied serializer,
 * using a single descriptor for its one field.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeClientCertAuthSettingsDocument(serializer: Serializer, input: ClientCertAuthSettings) {
    // The wire name keeps the acronym in capitals although the property is ocspUrl.
    val OCSPURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OCSPUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OCSPURL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ocspUrl writes no field at all, so the object is emitted empty rather than with a
        // null member.
        input.ocspUrl?.let { field(OCSPURL_DESCRIPTOR, it) }
    }
}
