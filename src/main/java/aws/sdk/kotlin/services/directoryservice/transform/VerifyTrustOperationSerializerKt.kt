/*
 * Encodes a VerifyTrustRequest as a JSON object holding only its TrustId field and returns the
 * bytes for the request serializer.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.VerifyTrustRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVerifyTrustOperationBody(context: ExecutionContext, input: VerifyTrustRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and TrustId is the exact JSON key written.
    val TRUSTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TrustId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRUSTID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null trustId writes no key at all, so the body becomes an empty object rather than
        // carrying a null value.
        input.trustId?.let { field(TRUSTID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
