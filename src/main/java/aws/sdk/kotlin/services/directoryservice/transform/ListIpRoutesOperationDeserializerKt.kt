/*
 * Turns ListIpRoutes responses either into a thrown exception or into fields on the caller's
 * response builder. The error path reads the body and parses an error code and message. It then
 * picks an exception deserializer for that code, attaches error metadata and throws. The success
 * path walks one JSON object and fills ipRoutesInfo and nextToken.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.directoryservice.model.DirectoryException
import aws.sdk.kotlin.services.directoryservice.model.IpRouteInfo
import aws.sdk.kotlin.services.directoryservice.model.ListIpRoutesResponse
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

internal suspend fun throwListIpRoutesError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // Every later step receives this wrapped response, built around the bytes read here, rather
    // than the original response.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still ends in a DirectoryException that wraps the parse
        // failure, with metadata set but no error details.
        throw DirectoryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Five codes map to their own exception deserializers; any other code, including none, gives a
    // generic DirectoryException with the parsed message.
    val e = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "EntityDoesNotExistException" -> EntityDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> DirectoryException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, just before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListIpRoutesOperationBody(builder: ListIpRoutesResponse.Builder, payload: ByteArray) {
     val deserializer = JsonDeserializer(payload)
     // Descriptors are rebuilt on each call and match JSON keys by these exact names.
     val IPROUTESINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IpRoutesInfo"))
     val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
     
     val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(IPROUTESINFO_DESCRIPTOR)
         field(NEXTTOKEN_DESCRIPTOR)
     }
     
     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         // Runs until findNextFieldIndex returns null at the end of the object; keys other than
         // these two are skipped.
         loop@while (true) {
             when (findNextFieldIndex()) {
                 IPROUTESINFO_DESCRIPTOR.index -> builder.ipRoutesInfo =
                     deserializer.deserializeList(IPROUTESINFO_DESCRIPTOR) {
                         val col0 = ArrayList<IpRouteInfo>()
                         while (hasNextElement()) {
                             // Null entries are consumed and dropped, so [a, null, b] yields a
                             // list of two.
                             if (nextHasValue()) {
                                 val el0 = deserializeIpRouteInfoDocument(deserializer)
                                 col0.add(el0)
                             } else {
                                 deserializeNull()
                             }
                         }
                         col0
                     }
                 // A repeated key overwrites the earlier value, since each match assigns the
                 // builder field.
                 NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                 null -> break@loop
                 else -> skipValue()
             }
         }
     }
}
