/*
 * Turns an EnableClientAuthentication HTTP response into either an empty response object or a
 * thrown exception. The deserializer class checks the status code and, on failure, hands the
 * response to throwEnableClientAuthenticationError. That function reads the body, parses an error
 * code and message from headers and payload, and builds a matching exception by code. Its every
 * path ends in a throw, hence the Nothing return type.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.EnableClientAuthenticationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwEnableClientAuthenticationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and the wrapped response carrying those bytes is what the
    // per-code deserializers and the metadata step receive.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a generic DirectoryException wrapping the
    // cause is thrown, with metadata attached but null in place of parsed error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // Matching is on the exact code string; any code not listed, e.g. "ThrottlingException", falls
    // to the else branch and yields a plain DirectoryException with only the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidClientAuthStatusException" -> InvalidClientAuthStatusExceptionDeserializer().deserialize(context, wrappedResponse)
        "NoAvailableCertificateException" -> NoAvailableCertificateExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryDoesNotExistException" -> DirectoryDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }

    // Runs after the when, so both the specific exceptions and the fallback carry the parsed error
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal class EnableClientAuthenticationOperationDeserializer : HttpDeserialize<EnableClientAuthenticationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): EnableClientAuthenticationResponse {
        // Only non-success statuses reach the error path, and that call never returns.
        if (!response.status.isSuccess()) throwEnableClientAuthenticationError(context, response)

        // On success the body is not read; the result is built with nothing set.
        return EnableClientAuthenticationResponse.Builder().build()
    }
}
