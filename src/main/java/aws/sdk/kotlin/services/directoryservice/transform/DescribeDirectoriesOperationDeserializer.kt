/*
 * Turns the HTTP response of a DescribeDirectories call into either a DescribeDirectoriesResponse
 * or a thrown exception. The deserializer class checks the status first. A failed response goes to
 * throwDescribeDirectoriesError, which reads the body, parses the error code and maps it to a
 * typed exception. A successful body is handed to deserializeDescribeDirectoriesOperationBody,
 * which fills a response builder field by field.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DescribeDirectoriesResponse
import aws.sdk.kotlin.services.directoryservice.model.DirectoryDescription
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeDirectoriesError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    // The body is read once into payload, and wrappedResponse carries those bytes to the per-code
    // deserializers and to setAseErrorMetadata.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(
            response.headers,
            payload,
        )
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic DirectoryException wraps the cause and
        // gets metadata with no parsed error details.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code not listed here falls back to a plain DirectoryException carrying only the parsed
    // message.
    val exception = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen before it is thrown; the Nothing
    // return type means this function never returns normally.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeDirectoriesOperationBody(builder: DescribeDirectoriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DIRECTORYDESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DirectoryDescriptions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTORYDESCRIPTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Fields are read in the order they appear in the JSON. findNextFieldIndex returns null at the
    // end of the object, which ends the loop, and unrecognised fields are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DIRECTORYDESCRIPTIONS_DESCRIPTOR.index -> builder.directoryDescriptions =
                    deserializer.deserializeList(DIRECTORYDESCRIPTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<DirectoryDescription>()
                        while (hasNextElement()) {
                            // Null list entries are consumed and dropped rather than added, so a
                            // list of [a, null, b] yields two descriptions.
                            val el0 = if (nextHasValue()) { deserializeDirectoryDescriptionDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class DescribeDirectoriesOperationDeserializer : HttpDeserialize<DescribeDirectoriesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeDirectoriesResponse {
        // Because throwDescribeDirectoriesError returns Nothing, a non-success status never
        // reaches the builder code below.
        if (!response.status.isSuccess()) throwDescribeDirectoriesError(context, response)

        val builder = DescribeDirectoriesResponse.Builder()
        // If readAll yields null, no body parsing happens and the builder is built with its fields
        // unset.
        response.body.readAll()?.let { deserializeDescribeDirectoriesOperationBody(builder, it) }
        return builder.build()
    }
}
