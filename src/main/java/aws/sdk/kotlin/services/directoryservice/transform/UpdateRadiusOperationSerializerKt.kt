/*
 * Writes the JSON body of an UpdateRadius request as an object with DirectoryId and
 * RadiusSettings. The nested settings are written by serializeRadiusSettingsDocument.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UpdateRadiusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateRadiusOperationBody(context: ExecutionContext, input: UpdateRadiusRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val RADIUSSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RadiusSettings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(RADIUSSETTINGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members that are null are left out rather than written as null. For example, a request
        // with only directoryId = "d-1" becomes {"DirectoryId":"d-1"}.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        input.radiusSettings?.let { field(RADIUSSETTINGS_DESCRIPTOR, it, ::serializeRadiusSettingsDocument) }
    }
    return serializer.toByteArray()
}
