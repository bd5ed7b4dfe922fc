/*
 * Encodes a DescribeDirectoriesRequest as a JSON object with up to three members, DirectoryIds,
 * Limit and NextToken, which the serializer class sends as the request body. The JvmName
 * annotation gives this file the JVM class name DescribeDirectoriesOperationSerializerKt.
 */
@file:JvmName("DescribeDirectoriesOperationSerializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeDirectoriesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeDirectoriesOperationBody(context: ExecutionContext, input: DescribeDirectoriesRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DirectoryIds"))
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYIDS_DESCRIPTOR)
        field(LIMIT_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out entirely rather than written as JSON null. A non-null but empty
        // directoryIds list still writes an empty array. For example, a request with only limit 10
        // encodes as {"Limit":10}.
        if (input.directoryIds != null) {
            listField(DIRECTORYIDS_DESCRIPTOR) {
                for (el0 in input.directoryIds) {
                    serializeString(el0)
                }
            }
        }
        input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
