/*
 * Converts a failed RegisterEventTopic response into a thrown exception. The body is read once and
 * re-wrapped, and its error code is parsed and then matched to a specific exception deserializer.
 * Every path attaches error metadata from the wrapped response before throwing.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwRegisterEventTopicError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read in full here, and withPayload gives the exception deserializers a
    // response whose body is these bytes, so they can read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error itself cannot be parsed, the metadata is attached with null details.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // For example, code "ClientException" throws whatever ClientExceptionDeserializer builds,
    // while an unlisted code throws DirectoryException carrying the parsed message.
    throw when (errorDetails.code) {
        "ServiceException" ->  ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" ->  ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" ->  EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" ->  InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
}
