/*
 * Turns the HTTP response of the VerifyTrust call into a VerifyTrustResponse or a thrown
 * exception. VerifyTrustOperationDeserializer checks the status first. Failures go to
 * throwVerifyTrustError, which maps the error code to a typed exception. Successes have their JSON
 * body read into a builder that only ever gets trustId.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.VerifyTrustResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwVerifyTrustError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read once into payload, and the wrapped response passes those same bytes to the
    // exception deserializers below and to the error metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic DirectoryException wraps the cause
        // and gets null error details, so this function still ends in a throw.
        val exception = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    // Any code not listed, such as an unknown or missing one, falls back to a plain
    // DirectoryException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is attached after the type is chosen, so both typed and generic errors carry the
    // response and parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeVerifyTrustOperationBody(builder: VerifyTrustResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TRUSTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TrustId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRUSTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index marks the end of the object, and unrecognised keys are skipped, so
            // extra fields in the reply do not fail the parse.
            when (findNextFieldIndex()) {
                TRUSTID_DESCRIPTOR.index -> builder.trustId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class VerifyTrustOperationDeserializer : HttpDeserialize<VerifyTrustResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): VerifyTrustResponse {
        if (!response.status.isSuccess()) throwVerifyTrustError(context, response)

        val builder = VerifyTrustResponse.Builder()
        // A null body leaves the builder untouched, giving a response whose trustId is null.
        response.body.readAll()?.let { deserializeVerifyTrustOperationBody(builder, it) }
        return builder.build()
    }
}
