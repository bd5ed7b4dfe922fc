/*
 * Turns the HTTP response of the DisableClientAuthentication operation into either a response
 * object or a thrown exception. On a success status the body is not read, and an empty response is
 * built. On any other status, throwDisableClientAuthenticationError reads the whole body and
 * parses its error code. It then hands the response to the exception deserializer for that code,
 * or falls back to a generic DirectoryException.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.DisableClientAuthenticationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DisableClientAuthenticationOperationDeserializer : HttpDeserialize<DisableClientAuthenticationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DisableClientAuthenticationResponse {
        // The error function returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) throwDisableClientAuthenticationError(context, response)

        val builder = DisableClientAuthenticationResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwDisableClientAuthenticationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once into payload, and wrappedResponse carries it on to the exception
    // deserializers and the metadata call.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the error body cannot be parsed, a DirectoryException that wraps the cause is thrown,
    // with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // The code selects the deserializer; for example, "AccessDeniedException" goes to
    // AccessDeniedExceptionDeserializer. An unlisted or null code becomes a DirectoryException
    // carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidClientAuthStatusException" -> InvalidClientAuthStatusExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryDoesNotExistException" -> DirectoryDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }

    // Error metadata is attached to whichever exception was chosen before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
