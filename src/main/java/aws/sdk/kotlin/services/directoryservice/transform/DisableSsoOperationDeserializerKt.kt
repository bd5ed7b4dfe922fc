/*
 * Turns a DisableSso HTTP response into either an empty DisableSsoResponse or a thrown exception.
 * The deserializer checks the status first. On failure it hands off to throwDisableSsoError, which
 * reads the body once and parses an error code from the headers and payload. That code picks a
 * matching exception deserializer, and any unknown code falls back to a plain DirectoryException.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.DisableSsoResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwDisableSsoError(context: ExecutionContext, response: HttpResponse): Nothing  {
    // The body is read in full here. wrappedResponse carries these bytes and is what every later
    // deserializer and the metadata step receive.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error itself cannot be parsed, a generic DirectoryException wrapping the parse
        // failure is thrown, with null error details.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, errorDetails = null)
        }
    }

    // use the error code to dispatch to the correct exception deserializer
    val e = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "AuthenticationFailedException" -> AuthenticationFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InsufficientPermissionsException" -> InsufficientPermissionsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }

    // Response and error metadata is attached to whichever exception was chosen, including the
    // fallback, just before it is thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal class DisableSsoOperationDeserializer : HttpDeserialize<DisableSsoResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DisableSsoResponse {
        // throwDisableSsoError returns Nothing, so a non-success status never reaches the build
        // below.
        if (!response.status.isSuccess()) throwDisableSsoError(context, response)

        // On success no body is read; the response is always built empty.
        return DisableSsoResponse.Builder().build()
    }
}
