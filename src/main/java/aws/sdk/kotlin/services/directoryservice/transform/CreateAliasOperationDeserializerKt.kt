/*
 * Handles both outcomes of a CreateAlias call. throwCreateAliasError turns a failed response into
 * a typed service exception, and deserializeCreateAliasOperationBody fills a CreateAliasResponse
 * builder from a successful JSON body. The error path parses the error code, picks an exception
 * deserializer by that code, and attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.CreateAliasResponse
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared to return Nothing, so every path ends in a throw and a caller never resumes after it.
 */
internal suspend fun throwCreateAliasError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; wrappedResponse lets the matched exception deserializer read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // Any exception from parsing the error shape is caught and rethrown as a
        // DirectoryException that keeps the original as its cause, with metadata but no error
        // details.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // The code is compared as an exact string; for example, "ServiceException" selects
    // ServiceExceptionDeserializer, while a code outside the five listed falls to a plain
    // DirectoryException carrying only the parsed message.
    val e: DirectoryException = when (errorDetails.code) {
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityAlreadyExistsException" -> EntityAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so typed and generic exceptions both
    // carry it.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Fills the builder in place from the success body; DirectoryId and Alias each stay unset when
 * absent from the JSON.
 */
internal fun deserializeCreateAliasOperationBody(builder: CreateAliasResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Alias"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(DIRECTORYID_DESCRIPTOR)
        field(ALIAS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped so extra response members do not fail parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DIRECTORYID_DESCRIPTOR.index -> builder.directoryId = deserializeString()
                ALIAS_DESCRIPTOR.index -> builder.alias = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
