/*
 * Turns the HTTP response of the ShareDirectory call into either a ShareDirectoryResponse or a
 * thrown exception. The deserializer class checks the status first. A failed response goes to
 * throwShareDirectoryError, which reads the body, parses the error code, picks a matching
 * exception deserializer, attaches error metadata and throws. A successful body is read in full
 * and passed to deserializeShareDirectoryOperationBody, which fills only sharedDirectoryId on the
 * builder and skips every other JSON field.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.ShareDirectoryResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwShareDirectoryError(context: ExecutionContext, response: HttpResponse): Nothing {
    // error deserialization
    val body = response.body.readAll()
    // readAll consumes the body stream, so the response is wrapped with the bytes already read;
    // the per-code deserializers and the metadata call get this wrapped response because the
    // original body can't be read again.
    val wrappedResponse = response.withPayload(body)
    // If the error envelope can't be parsed, a generic DirectoryException is thrown with the parse
    // failure as its cause and null error details, so a malformed error body never surfaces as a
    // raw parse exception.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch(ex: Exception) {
        val exception = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }
    // Chooses the exception by the parsed error code. For example, the code
    // "AccessDeniedException" builds that modeled exception from the wrapped response, while any
    // code not listed falls back to a DirectoryException that carries only the service message.
    val e = when (errorDetails.code) {
         "DirectoryAlreadySharedException" -> DirectoryAlreadySharedExceptionDeserializer().deserialize(context, wrappedResponse)
         "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
         "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
         "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
         "InvalidTargetException" -> InvalidTargetExceptionDeserializer().deserialize(context, wrappedResponse)
         "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
         "OrganizationsException" -> OrganizationsExceptionDeserializer().deserialize(context, wrappedResponse)
         "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
         "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
         "ShareLimitExceededException" -> ShareLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is attached on every branch, the fallback included, before the throw; the Nothing
    // return type means callers never continue past this function.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeShareDirectoryOperationBody(builder: ShareDirectoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The field's index is what findNextFieldIndex returns when it meets the JSON key
    // "SharedDirectoryId"; the descriptors are built again on each call.
    val SHAREDDIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SharedDirectoryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SHAREDDIRECTORYID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are skipped, so extra fields don't break parsing, and if the key is absent this
        // loop leaves sharedDirectoryId unset.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SHAREDDIRECTORYID_DESCRIPTOR.index -> builder.sharedDirectoryId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}

internal class ShareDirectoryOperationDeserializer : HttpDeserialize<ShareDirectoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ShareDirectoryResponse {
        // Any non-success status goes to the error path, which always throws, so the code below
        // only handles successful responses.
        if (!response.status.isSuccess()) throwShareDirectoryError(context, response)

        val builder = ShareDirectoryResponse.Builder()
        // A null body skips parsing, and the response is built from an untouched builder.
        response.body.readAll()?.let { deserializeShareDirectoryOperationBody(builder, it) }
        return builder.build()
    }
}
