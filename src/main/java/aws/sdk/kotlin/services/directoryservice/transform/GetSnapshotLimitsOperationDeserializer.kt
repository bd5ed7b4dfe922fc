/*
 * Turns the HTTP response of the snapshot-limits call into either a GetSnapshotLimitsResponse or a
 * thrown exception. The deserializer class checks the status first. On failure it hands off to
 * throwGetSnapshotLimitsError, which reads the body once, parses the error code and picks a
 * matching exception deserializer or falls back to a generic DirectoryException. On success the
 * body is parsed as a JSON object, and only its SnapshotLimits member is kept, through
 * deserializeSnapshotLimitsDocument.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.GetSnapshotLimitsResponse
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

internal suspend fun throwGetSnapshotLimitsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream can be read only once, so its bytes are captured here and re-attached as
    // wrappedResponse, which the per-code deserializers below read instead of the original
    // response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body itself cannot be parsed, a DirectoryException carrying the parse failure
    // as its cause is thrown instead, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val parseException = DirectoryException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(parseException, wrappedResponse, null)
        throw parseException
    }

    // Codes are matched as exact strings, so "ClientException" selects
    // ClientExceptionDeserializer. Any unlisted code becomes a plain DirectoryException holding
    // only the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so both the specific and the fallback
    // exceptions carry the same response details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}


internal fun deserializeGetSnapshotLimitsOperationBody(builder: GetSnapshotLimitsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val snapshotLimitsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SnapshotLimits"))
    val objDescriptorBuilder = SdkObjectDescriptor.Builder()
    objDescriptorBuilder.field(snapshotLimitsDescriptor)
    deserializer.deserializeStruct(objDescriptorBuilder.build()) {
        // Members are read until findNextFieldIndex returns null at the end of the object. Unknown
        // members are skipped, so extra fields in the response do not break parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                snapshotLimitsDescriptor.index -> builder.snapshotLimits = deserializeSnapshotLimitsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetSnapshotLimitsOperationDeserializer : HttpDeserialize<GetSnapshotLimitsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSnapshotLimitsResponse {
        // The error path returns Nothing, so past this line the status is known to be a success.
        if (!response.status.isSuccess()) throwGetSnapshotLimitsError(context, response)

        val builder = GetSnapshotLimitsResponse.Builder()
        // A null body skips parsing and yields a response with no snapshotLimits set.
        response.body.readAll()?.let { deserializeGetSnapshotLimitsOperationBody(builder, it) }
        return builder.build()
    }
}
