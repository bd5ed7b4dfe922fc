/*
 * Encodes an UpdateNumberOfDomainControllersRequest as a JSON object with the members
 * DesiredNumber and DirectoryId. The field descriptors are rebuilt on each call and registered on
 * the object descriptor before serializeStruct writes the fields in that order.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UpdateNumberOfDomainControllersRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateNumberOfDomainControllersOperationBody(context: ExecutionContext, input: UpdateNumberOfDomainControllersRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESIREDNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DesiredNumber"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESIREDNUMBER_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // DesiredNumber is written without a null check.
        field(DESIREDNUMBER_DESCRIPTOR, input.desiredNumber)
        // A null directoryId leaves the DirectoryId key out entirely, so it is never written as
        // null; desiredNumber 3 with directoryId "d-1" yields
        // {"DesiredNumber":3,"DirectoryId":"d-1"}.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
