/*
 * Encodes a DescribeSharedDirectoriesRequest as one JSON object. Limit is written as a number,
 * NextToken and OwnerDirectoryId as strings, and SharedDirectoryIds as an array of strings. Only
 * non-null properties appear, in the order the statements below write them.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeSharedDirectoriesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeSharedDirectoriesOperationBody(context: ExecutionContext, input: DescribeSharedDirectoriesRequest): ByteArray {
    val serializer = JsonSerializer()
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OWNERDIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OwnerDirectoryId"))
    val SHAREDDIRECTORYIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SharedDirectoryIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LIMIT_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(OWNERDIRECTORYID_DESCRIPTOR)
        field(SHAREDDIRECTORYIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Example: limit 5 and ownerDirectoryId "d-1", with the rest null, give
        // {"Limit":5,"OwnerDirectoryId":"d-1"}.
        input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.ownerDirectoryId?.let { field(OWNERDIRECTORYID_DESCRIPTOR, it) }
        // An empty list is still written as an empty array; only a null list leaves the member
        // out.
        input.sharedDirectoryIds?.let {
            listField(SHAREDDIRECTORYIDS_DESCRIPTOR) {
                // Each id is written as a JSON string, in list order.
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
