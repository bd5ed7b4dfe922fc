/*
 * Converts a failed RemoveIpRoutes response into a typed exception and throws it. The body is read
 * once and parsed for an error code. The exception deserializer matching that code builds the
 * exception from a response re-wrapped around the read payload. Service error metadata is attached
 * before throwing.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwRemoveIpRoutesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so the payload is wrapped back into the response passed on,
    // letting each error deserializer read it again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // An unparseable error body still surfaces as DirectoryException. It keeps the parse
        // failure as its cause and metadata from the raw response, with no parsed error details.
        val err = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }
    val baseException = when(errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryUnavailableException" -> DirectoryUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the fallback, so every
    // thrown error carries the response and the parsed details.
    baseException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw baseException
    
}
