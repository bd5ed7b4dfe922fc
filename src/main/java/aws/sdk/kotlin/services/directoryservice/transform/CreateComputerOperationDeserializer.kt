/*
 * Turns the HTTP response of the CreateComputer call into either a CreateComputerResponse or a
 * thrown exception. CreateComputerOperationDeserializer checks the status first. A non-success
 * status goes to throwCreateComputerError, which reads the error code from the payload and picks
 * the matching exception deserializer. A success body goes to
 * deserializeCreateComputerOperationBody, which fills a response builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.CreateComputerResponse
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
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

/**
 * Declared as returning Nothing, so every path ends in a throw, and callers can treat a call to it
 * as leaving the function.
 */
internal suspend fun throwCreateComputerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream has already been consumed by readAll, so the error deserializers below get
    // this wrapped response, which carries the bytes already read.
    val wrappedResponse = response.withPayload(payload)
    // step 1: determine error type
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as a DirectoryException, with the
        // parse failure kept as its cause and no error details attached.
        val err = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // step 2: lookup error deserializer based on error type and parse exception
    val deserializedEx = when (errorDetails.code) {
        "EntityAlreadyExistsException" -> EntityAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "AuthenticationFailedException" -> AuthenticationFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "DirectoryUnavailableException" -> DirectoryUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    deserializedEx.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw deserializedEx
}


internal fun deserializeCreateComputerOperationBody(builder: CreateComputerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPUTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Computer"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPUTER_DESCRIPTOR)
    }

    // Reads fields until findNextFieldIndex returns null. Only Computer is stored and any other
    // field is skipped, so extra fields in the payload do not fail the call.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                COMPUTER_DESCRIPTOR.index -> builder.computer = deserializeComputerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class CreateComputerOperationDeserializer : HttpDeserialize<CreateComputerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateComputerResponse {
        // Error statuses never return from here, because the helper that throws is typed Nothing.
        if (!response.status.isSuccess()) throwCreateComputerError(context, response)

        val builder = CreateComputerResponse.Builder()
        // A null body leaves the builder untouched, so the built response has no computer set.
        response.body.readAll()?.let { deserializeCreateComputerOperationBody(builder, it) }
        return builder.build()
    }
}
