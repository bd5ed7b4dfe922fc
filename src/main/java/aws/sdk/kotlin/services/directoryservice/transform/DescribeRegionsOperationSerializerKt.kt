/*
 * Builds the JSON request body for DescribeRegions by writing the request's three optional string
 * properties as members of one top-level JSON object and returning the encoded bytes.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeRegionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The context parameter is never read in this function, which is what the suppression covers.
 */
@Suppress("UNUSED_PARAMETER")
internal fun serializeDescribeRegionsOperationBody(context: ExecutionContext, input: DescribeRegionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegionName"))
    // The object descriptor registers the three field descriptors that the serializeStruct block
    // below writes with.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYID_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(REGIONNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null property is skipped rather than written as JSON null; for example, a request
        // with only regionName set gives an object with just a RegionName member, and an all-null
        // request gives an empty object.
        input.directoryId?.let { field(DIRECTORYID_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.regionName?.let { field(REGIONNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
