/*
 * Turns the HTTP response of a DescribeClientAuthenticationSettings call into either a response
 * object or a thrown exception. The deserializer class checks the status first. A non-success
 * status goes to the error function, which parses the JSON error envelope, picks an exception type
 * by its code and attaches error metadata. A success status reads the body once and streams the
 * JSON object's fields into a response builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo
import aws.sdk.kotlin.services.directoryservice.model.DescribeClientAuthenticationSettingsResponse
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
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

private suspend fun throwDescribeClientAuthenticationSettingsError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    // The body is read fully here and re-wrapped with withPayload, so each per-error deserializer
    // below is handed these same bytes.
    val responseBody = response.body.readAll()
    val payloadResponse = response.withPayload(responseBody)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, responseBody)
    } catch (ex: Exception) {
       // If the error envelope itself cannot be parsed, a generic DirectoryException is thrown,
       // with the parse failure as its cause and null error details.
       throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
           .apply { setAseErrorMetadata(payloadResponse, null) }
    }

    // Codes must match exactly. Any other code, including a null one, falls back to a plain
    // DirectoryException that carries the parsed message.
    val ex = when (errorDetails.code) {
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, payloadResponse)
            "DirectoryDoesNotExistException" -> DirectoryDoesNotExistExceptionDeserializer().deserialize(context, payloadResponse)
            "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, payloadResponse)
            "ClientException" -> ClientExceptionDeserializer().deserialize(context, payloadResponse)
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, payloadResponse)
            "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, payloadResponse)
            else -> DirectoryException(errorDetails.message)
    }
    // Metadata is set on both the specific exceptions and the fallback.
    ex.setAseErrorMetadata(payloadResponse, errorDetails)
    throw ex
}

/**
 * Fills only the two known top-level fields; any field not present in the JSON stays unset on the
 * builder.
 */
private fun deserializeDescribeClientAuthenticationSettingsOperationBody(
    builder: DescribeClientAuthenticationSettingsResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTAUTHENTICATIONSETTINGSINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ClientAuthenticationSettingsInfo"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTAUTHENTICATIONSETTINGSINFO_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null once the object ends, which stops the loop. Fields
            // not in OBJ_DESCRIPTOR are skipped, so extra server fields do not fail parsing.
            when (findNextFieldIndex()) {
                CLIENTAUTHENTICATIONSETTINGSINFO_DESCRIPTOR.index -> builder.clientAuthenticationSettingsInfo =
                    deserializer.deserializeList(CLIENTAUTHENTICATIONSETTINGSINFO_DESCRIPTOR) {
                        val col0 = ArrayList<ClientAuthenticationSettingInfo>()
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so [a, null, b] becomes
                            // a list of two items.
                            if (nextHasValue()) {
                                val el0 = deserializeClientAuthenticationSettingInfoDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // The token is stored as-is; a caller pages by sending it back until it is absent.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class DescribeClientAuthenticationSettingsOperationDeserializer : HttpDeserialize<DescribeClientAuthenticationSettingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeClientAuthenticationSettingsResponse {
        // The error function returns Nothing, so control never falls through to the success path.
        if (!response.status.isSuccess()) throwDescribeClientAuthenticationSettingsError(context, response)

        val builder = DescribeClientAuthenticationSettingsResponse.Builder()
        // If readAll gives null, nothing is parsed and build() returns a response with every field
        // unset.
        response.body.readAll()?.let { deserializeDescribeClientAuthenticationSettingsOperationBody(builder, it) }
        return builder.build()
    }
}
