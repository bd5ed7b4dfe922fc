/*
 * Turns a DeleteConditionalForwarderRequest into JSON bytes, writing DirectoryId and
 * RemoteDomainName as string members of a single object. A null property is left out of the object
 * rather than written as JSON null.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DeleteConditionalForwarderRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteConditionalForwarderOperationBody(context: ExecutionContext, input: DeleteConditionalForwarderRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val REMOTEDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RemoteDomainName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(REMOTEDOMAINNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Example: directoryId "d-1" with remoteDomainName null yields {"DirectoryId":"d-1"}, and
        // with both null the result is {}.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        input.remoteDomainName?.let { field(REMOTEDOMAINNAME_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
