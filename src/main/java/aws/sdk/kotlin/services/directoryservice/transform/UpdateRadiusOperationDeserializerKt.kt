/*
 * Reads an UpdateRadius error response, parses its error code and message, and maps the code to a
 * typed exception. It then attaches the response metadata and throws that exception, so callers
 * see either a specific service error or a DirectoryException.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwUpdateRadiusError(context: ExecutionContext, response: HttpResponse): Nothing {
        val payload = response.body.readAll()
        // The body stream can be consumed only once, so it is buffered here and rewrapped so that
        // each per-code deserializer can read the payload again.
        val wrappedResponse = response.withPayload(payload)
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(response.headers, payload)
        } catch (ex: Exception) {
            // If the error envelope can't be parsed, a generic DirectoryException is thrown that
            // keeps the parse failure as its cause, and its metadata is set without error details.
            val baseException = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
            setAseErrorMetadata(baseException, wrappedResponse, null)
            throw baseException
        }

        val ex = when (errorDetails.code) {
            "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
            "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
            "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
            else -> DirectoryException(errorDetails.message)
        }
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }
