/*
 * Turns an HTTP response from the ListSchemaExtensions call into either a
 * ListSchemaExtensionsResponse or a thrown DirectoryException. The deserializer class checks the
 * status first. Failures go to throwListSchemaExtensionsError, which picks an exception type by
 * the parsed error code. Successes hand the body bytes to
 * deserializeListSchemaExtensionsOperationBody, which fills a response builder field by field.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.ListSchemaExtensionsResponse
import aws.sdk.kotlin.services.directoryservice.model.SchemaExtensionInfo
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListSchemaExtensionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read fully into memory and wrapped back into a response, so the specific
    // exception deserializers and the metadata step can all read the same bytes again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // If the error envelope itself can't be parsed, a generic DirectoryException is thrown
        // with the parse failure as its cause, still carrying response metadata.
        val e = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse)
        throw e
    }

    // The error code picks the exception type: for example "InvalidNextTokenException" goes to its
    // own deserializer, while any unlisted code yields a plain DirectoryException with only the
    // parsed message.
    val e: DirectoryException = when(errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata from both the response and the parsed error details is attached, whichever branch
    // built the exception.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListSchemaExtensionsOperationBody(builder: ListSchemaExtensionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SCHEMAEXTENSIONSINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SchemaExtensionsInfo"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SCHEMAEXTENSIONSINFO_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields are read in whatever order the JSON has them; unknown fields are skipped with
            // skipValue, and a null index means the object has ended.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SCHEMAEXTENSIONSINFO_DESCRIPTOR.index -> {
                    // Null array elements are consumed and dropped, so [null, {...}] yields a
                    // one-entry list; an empty array yields an empty list, while a missing field
                    // leaves schemaExtensionsInfo unset.
                    val col0 = mutableListOf<SchemaExtensionInfo>()
                    deserializer.deserializeList(SCHEMAEXTENSIONSINFO_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if(nextHasValue()) { col0.add(deserializeSchemaExtensionInfoDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.schemaExtensionsInfo = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class ListSchemaExtensionsOperationDeserializer : HttpDeserialize<ListSchemaExtensionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListSchemaExtensionsResponse {
        // throwListSchemaExtensionsError returns Nothing, so a non-success status never reaches
        // the builder.
        if (!response.status.isSuccess()) throwListSchemaExtensionsError(context, response)

        val builder = ListSchemaExtensionsResponse.Builder()
        response.body.readAll()?.let { deserializeListSchemaExtensionsOperationBody(builder, it) }
        return builder.build()
    }
}
