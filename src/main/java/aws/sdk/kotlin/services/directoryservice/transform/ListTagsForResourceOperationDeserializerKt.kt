/*
 * Decodes the JSON replies of the tag-listing operation. throwListTagsForResourceError reads an
 * error body once, finds its error code and raises a matching typed exception with response
 * metadata attached. deserializeListTagsForResourceOperationBody walks a success body key by key
 * into a response builder. The operation deserializer picks one or the other by HTTP status.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.directoryservice.model.Tag
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing because every path ends in a throw.
 */
internal suspend fun throwListTagsForResourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // wrappedResponse carries the bytes already read, so the exception deserializers below are
    // given those bytes rather than the original body.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // Known codes map to their own exception types, e.g. "ClientException" goes to
    // ClientExceptionDeserializer. An unknown or missing code falls back to a generic
    // DirectoryException carrying the parsed message.
    val e = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is set after the when, so typed exceptions carry the response and parsed details
    // too.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // findNextFieldIndex matches the JSON keys NextToken and Tags against these descriptors'
    // indexes.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object. Unknown keys are
        // passed over with skipValue, so extra fields do not fail the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> {
                    builder.nextToken = deserializeString()
                }
                TAGS_DESCRIPTOR.index -> {
                    // A fresh list is made for each Tags key, so if Tags appears twice, the later
                    // array replaces the earlier one.
                    val col0 = mutableListOf<Tag>()
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array entries are consumed and dropped, e.g. [tag, null, tag]
                            // yields two tags.
                            if (nextHasValue()) {
                                val el0 = deserializeTagDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    // Set only when Tags is present; otherwise builder.tags is left unchanged.
                    builder.tags = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
