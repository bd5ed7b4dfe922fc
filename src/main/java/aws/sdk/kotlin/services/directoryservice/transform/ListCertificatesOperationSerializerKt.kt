/*
 * Encodes a ListCertificatesRequest as a flat JSON object with the keys DirectoryId, Limit and
 * NextToken. The JvmName annotation fixes the JVM class name that holds this top-level function.
 */
@file:JvmName("ListCertificatesOperationSerializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ListCertificatesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeListCertificatesOperationBody(context: ExecutionContext, input: ListCertificatesRequest): kotlin.ByteArray {
        val serializer = JsonSerializer()
        val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
        val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DIRECTORYID_DESCRIPTOR)
            field(LIMIT_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Each property is written only when it is non-null, and absent ones are omitted
            // instead of being sent as JSON null. For example, directoryId "d-1", limit 5 and
            // nextToken null encode as {"DirectoryId":"d-1","Limit":5}.
            input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
            input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
        return serializer.toByteArray()
    }
