/*
 * Converts a failed RemoveTagsFromResource HTTP response into a thrown exception. The body is read
 * once into memory, and the response is rebuilt around those bytes so the parsed error code and
 * the chosen exception deserializer both read the same payload. Known codes map to their own
 * deserializers and any other code becomes a plain DirectoryException. Error metadata from the
 * response is attached before the throw.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwRemoveTagsFromResourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is consumed by readAll, so the downstream deserializers must get this
    // wrapped copy and not the original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error envelope itself cannot be parsed, the metadata is set with null details
        // because no code or message is known.
        val err = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)

        else -> DirectoryException(errorDetails.message)
    }

    // Every path reaching here attaches the parsed code and message, including the fallback for an
    // unrecognised code.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
