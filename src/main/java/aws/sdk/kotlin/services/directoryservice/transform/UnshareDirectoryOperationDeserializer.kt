/*
 * Turns the HTTP response of the UnshareDirectory call into an UnshareDirectoryResponse, or into a
 * thrown exception when the status is not a success. UnshareDirectoryOperationDeserializer checks
 * the status first. On failure it hands off to throwUnshareDirectoryError, which maps the JSON
 * error code to a typed exception. On success it fills a builder through
 * deserializeUnshareDirectoryOperationBody, which reads only the SharedDirectoryId field from the
 * JSON body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.UnshareDirectoryResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwUnshareDirectoryError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read into payload once, and the wrapped response carries those bytes so each
    // exception deserializer and the metadata call below can read them again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic DirectoryException is thrown, and its
        // metadata gets null details because no code or message is known.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The error code picks a specific deserializer. Any code not listed, such as an unknown
    // service error, falls back to a plain DirectoryException that keeps only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidTargetException" -> InvalidTargetExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryNotSharedException" -> DirectoryNotSharedExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so both typed and fallback errors
    // carry response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUnshareDirectoryOperationBody(builder: UnshareDirectoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SHAREDDIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SharedDirectoryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SHAREDDIRECTORYID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null. Unrecognised fields are skipped,
        // so extra keys in the body do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SHAREDDIRECTORYID_DESCRIPTOR.index -> builder.sharedDirectoryId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class UnshareDirectoryOperationDeserializer : HttpDeserialize<UnshareDirectoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnshareDirectoryResponse {
        // throwUnshareDirectoryError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwUnshareDirectoryError(context, response)

        val builder = UnshareDirectoryResponse.Builder()
        // A null body leaves the builder untouched, so sharedDirectoryId stays unset in the built
        // response.
        response.body.readAll()?.let { deserializeUnshareDirectoryOperationBody(builder, it) }
        return builder.build()
    }
}
