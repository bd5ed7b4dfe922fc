/*
 * Converts a ListCertificates HTTP response into either a ListCertificatesResponse or a thrown
 * exception. The deserializer class checks the status first. A failed response goes to
 * throwListCertificatesError, which reads the body once, parses the error code from it, and maps
 * that code to a specific exception. A successful response has its JSON body walked field by field
 * into a ListCertificatesResponse.Builder by deserializeListCertificatesOperationBody.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.CertificateInfo
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.ListCertificatesResponse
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

private suspend fun throwListCertificatesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream can be consumed only once, so it is read fully here. withPayload wraps those
    // bytes so each per-code exception deserializer can read the body again after the error code
    // has been parsed.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as a DirectoryException, with the
        // parse failure kept as its cause and no error details attached.
        val e1 = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e1, wrappedResponse, null)
        throw e1
    }
    // Unknown or missing codes fall back to a plain DirectoryException carrying the service
    // message.
    val exception = when (errorDetails.code) {
        "DirectoryDoesNotExistException" -> DirectoryDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnsupportedOperationException" -> UnsupportedOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Response metadata and the parsed error details are attached to whichever exception was
    // chosen, including the fallback.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fields may arrive in any order, and unknown fields are skipped. A field that is absent leaves
 * its builder property untouched. Null entries in the certificate list are consumed and dropped,
 * so the array [a, null, b] yields a two-element list.
 */
internal fun deserializeListCertificatesOperationBody(builder: ListCertificatesResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val CERTIFICATESINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CertificatesInfo"))
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CERTIFICATESINFO_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop; the
            // else branch keeps unrecognised keys from stalling the reader.
            loop@while(true) {
                when (findNextFieldIndex()) {
                    CERTIFICATESINFO_DESCRIPTOR.index -> {
                        val col0 = mutableListOf<CertificateInfo>()
                        deserializer.deserializeList(CERTIFICATESINFO_DESCRIPTOR) {
                            while (hasNextElement()) {
                                if (nextHasValue()) {
                                    val el0 = deserializeCertificateInfoDocument(deserializer)
                                    col0.add(el0)
                                } else {
                                    // The null token must still be read so that the list reader
                                    // advances to the next element.
                                    deserializeNull()
                                }
                            }
                        }
                        // The list is assigned even when it is empty, so an empty JSON array
                        // produces an empty list rather than leaving the property unset.
                        builder.certificatesInfo = col0
                    }
                    NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }

internal class ListCertificatesOperationDeserializer : HttpDeserialize<ListCertificatesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListCertificatesResponse {
        // throwListCertificatesError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwListCertificatesError(context, response)

        val builder = ListCertificatesResponse.Builder()
        // The body is parsed only when readAll returns bytes; otherwise the response is built with
        // every field unset.
        response.body.readAll()?.let { deserializeListCertificatesOperationBody(builder, it) }
        return builder.build()
    }
}
