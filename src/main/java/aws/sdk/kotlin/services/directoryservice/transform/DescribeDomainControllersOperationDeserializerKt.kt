/*
 * Holds the error and success parsing paths used by the DescribeDomainControllers deserializer. On
 * the error path, the body is read, parsed into a code and message, and matched against the
 * operation's modeled exceptions; metadata is then attached and the exception thrown. On the
 * success path, the JSON object is walked field by field into the response builder, and unknown
 * fields are skipped.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DescribeDomainControllersResponse
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.DomainController
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The return type is Nothing because every branch ends in a throw, so callers need no return
 * handling.
 */
internal suspend fun throwDescribeDomainControllersError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read once here, and the response is rewrapped with those same bytes so the
    // exception deserializers below and the metadata step get a response carrying this payload.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic DirectoryException is thrown with
        // the parse failure as its cause and null error details in its metadata.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Codes are matched exactly. For example, "ClientException" yields that modeled exception,
    // while any unlisted code falls back to a DirectoryException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(
            context,
            wrappedResponse,
        )

        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(
            context,
            wrappedResponse,
        )

        else -> DirectoryException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so modeled and fallback exceptions alike
    // carry the wrapped response and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeDomainControllersOperationBody(builder: DescribeDomainControllersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // These descriptors are built on each call, and findNextFieldIndex reports a match by the
    // index each one gets when registered in OBJ_DESCRIPTOR below.
    val DOMAINCONTROLLERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DomainControllers"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINCONTROLLERS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOMAINCONTROLLERS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<DomainController>()
                    deserializeList(DOMAINCONTROLLERS_DESCRIPTOR) {
                        // JSON nulls inside the array are consumed and dropped, so an array of a,
                        // null, b yields a two-element list.
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeDomainControllerDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                    }
                    // A present but empty array gives an empty list rather than leaving the field
                    // null.
                    builder.domainControllers = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object. Any other unrecognised field has its
                // value skipped so parsing continues past it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
