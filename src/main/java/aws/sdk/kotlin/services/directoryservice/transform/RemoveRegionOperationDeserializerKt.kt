/*
 * Builds and throws the exception for a failed RemoveRegion reply. The body is read into memory
 * once, and its error code is parsed from that copy. The code then picks a matching exception
 * deserializer, which reads from a response wrapped around the same bytes. Error metadata from
 * that wrapped response is attached to the exception before it is thrown, and this also happens
 * when parsing fails.
 */
@file:JvmName("RemoveRegionOperationDeserializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwRemoveRegionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is buffered here so the same bytes serve both the error-code parse below and the
    // wrapped response.
    val body = response.body.readAll()

    // the error deserializers read the payload again, so hand them a response backed by the buffered bytes
    val wrappedResponse = response.withPayload(body)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // If the body can't be parsed, no code is known, so a generic DirectoryException is thrown
        // with null error details and the parse failure as its cause.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes are matched by exact string. Any code not listed falls back to a plain
    // DirectoryException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryDoesNotExistException" -> DirectoryDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryUnavailableException" -> DirectoryUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }

    // This runs for whichever exception the match produced, so deserialized and fallback
    // exceptions carry the same metadata.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
