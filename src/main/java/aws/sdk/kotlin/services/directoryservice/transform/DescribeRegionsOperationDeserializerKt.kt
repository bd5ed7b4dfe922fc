/*
 * Parses DescribeRegions responses. throwDescribeRegionsError maps a failed response to a typed
 * exception and always throws, and deserializeDescribeRegionsOperationBody fills a
 * DescribeRegionsResponse.Builder from a JSON body. The error path reads the body once, keeps it
 * in a wrapped response, and matches the parsed error code against seven known exception types
 * before attaching error metadata. The success path reads NextToken and RegionsDescription in
 * whatever order they appear.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DescribeRegionsResponse
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.RegionDescription
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeRegionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The wrapped response carries the payload already read here, and each exception deserializer
    // and setAseErrorMetadata below receives it instead of the original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as a DirectoryException. The parse
        // failure becomes its cause, and metadata is set without error details.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, errorDetails = null)
        }
    }

    // Matching is on the exact code string. Any other code, such as "SomeOtherException", falls to
    // a DirectoryException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryDoesNotExistException" -> DirectoryDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is attached once the exception exists, so it applies to mapped and generic
    // exceptions alike.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeRegionsOperationBody(builder: DescribeRegionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val REGIONSDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RegionsDescription"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(REGIONSDESCRIPTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields the matched descriptor's index, null at the end of the object,
        // and any other value for unknown keys, which skipValue passes over. A repeated key
        // overwrites the earlier value.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                REGIONSDESCRIPTION_DESCRIPTOR.index -> builder.regionsDescription =
                    deserializer.deserializeList(REGIONSDESCRIPTION_DESCRIPTOR) {
                        val col0 = ArrayList<RegionDescription>()
                        while (hasNextElement()) {
                            // Null entries are consumed and dropped.
                            if (nextHasValue()) col0.add(deserializeRegionDescriptionDocument(deserializer)) else deserializeNull()
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
