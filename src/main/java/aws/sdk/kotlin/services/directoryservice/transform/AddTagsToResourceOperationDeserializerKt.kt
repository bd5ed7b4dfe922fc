/*
 * Turns a failed AddTagsToResource response into a thrown exception. The body is read once into
 * memory, and RestJsonErrorDeserializer parses an error code and message from the headers and
 * payload. The code then picks a per-error deserializer, and every path ends in a throw with ASE
 * error metadata attached.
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

internal suspend fun throwAddTagsToResourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is consumed here, so wrappedResponse carries the bytes for the per-error
    // deserializers that read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error itself can't be parsed, a DirectoryException wraps the cause and gets
        // metadata with no error details.
        val parseException = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        parseException.setAseErrorMetadata(wrappedResponse, null)
        throw parseException
    }
    
    // Codes are matched as exact strings; for example a code of TagLimitExceededException goes to
    // TagLimitExceededExceptionDeserializer.
    when (errorDetails.code) {
        "ServiceException" -> {
            val ex = ServiceExceptionDeserializer().deserialize(context, wrappedResponse) 
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "ClientException" -> {
            val ex = ClientExceptionDeserializer().deserialize(context, wrappedResponse) 
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "EntityDoesNotExistException" -> {
            val ex = EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse) 
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "TagLimitExceededException" -> {
            val ex = TagLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse) 
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "InvalidParameterException" -> {
            val ex = InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse) 
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        else -> {
            // An unknown or null code falls back to a generic DirectoryException that keeps the
            // parsed message.
            val ex = DirectoryException(errorDetails.message)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
    }
}
