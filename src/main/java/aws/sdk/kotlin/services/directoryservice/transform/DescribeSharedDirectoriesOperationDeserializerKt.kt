/*
 * Holds the error path and the success-body parser for DescribeSharedDirectories, both called from
 * the operation deserializer depending on the status. The error path reads the whole body and
 * extracts an error code with the REST JSON error parser. It then maps known codes to typed
 * exception deserializers and throws once metadata is attached. The body parser walks one JSON
 * object, fills the builder's NextToken and SharedDirectories, and skips any other member.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DescribeSharedDirectoriesResponse
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.SharedDirectory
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

/**
 * Every path ends in a throw, so the declared Nothing return lets callers treat the call as never
 * returning.
 */
internal suspend fun throwDescribeSharedDirectoriesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is already read into payload, and wrappedResponse carries those bytes to each
    // exception deserializer and to the metadata setter.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    // Codes are matched exactly; any code not listed falls back to a generic DirectoryException
    // that carries only the parsed message.
    val err = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is attached to both the typed and the fallback exceptions before the throw.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDescribeSharedDirectoriesOperationBody(builder: DescribeSharedDirectoriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SHAREDDIRECTORIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SharedDirectories"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SHAREDDIRECTORIES_DESCRIPTOR)
    }

    // findNextFieldIndex yields a descriptor index for a known member, null at the end of the
    // object, and another value for unknown members, which are skipped so that extra response
    // fields do not fail parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Each element is parsed by deserializeSharedDirectoryDocument, which is handed
                // the outer deserializer.
                SHAREDDIRECTORIES_DESCRIPTOR.index -> builder.sharedDirectories = deserializer.deserializeList(SHAREDDIRECTORIES_DESCRIPTOR) {
                    val col0 = mutableListOf<SharedDirectory>()
                    while (hasNextElement()) {
                        // For example, the array [a, null, b] yields a list of two entries.
                        val el0 = if (nextHasValue()) {
                            deserializeSharedDirectoryDocument(deserializer)
                        } else {
                            // null list entries are consumed and left out
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Breaking the labeled loop ends the struct, leaving any member that was not seen
                // unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
