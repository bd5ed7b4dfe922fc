/*
 * Builds the HTTP request for the connect-directory call: a POST to path "/" whose body is the
 * request written as one JSON object. serialize creates the request builder and gets the body
 * bytes from serializeConnectDirectoryOperationBody. That function declares one field descriptor
 * per request member and writes only the members that are non-null.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ConnectDirectoryRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ConnectDirectoryOperationSerializer : HttpSerialize<ConnectDirectoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ConnectDirectoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeConnectDirectoryOperationBody(context, input)
        // The bytes are always wrapped as the body, even when they encode an object with no
        // fields.
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the headers, adding the JSON
            // 1.1 type only when none is set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeConnectDirectoryOperationBody(context: ExecutionContext, input: ConnectDirectoryRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a request member with its JSON key. Its SerialKind tells the
    // serializer the value's shape, such as Struct for ConnectSettings and List for Tags.
    val CONNECTSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectSettings"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Password"))
    val SHORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShortName"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Size"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTSETTINGS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PASSWORD_DESCRIPTOR)
        field(SHORTNAME_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out entirely rather than written as JSON null. The nested
        // ConnectSettings object is written by serializeDirectoryConnectSettingsDocument.
        input.connectSettings?.let { field(CONNECTSETTINGS_DESCRIPTOR, it, ::serializeDirectoryConnectSettingsDocument) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.password?.let { field(PASSWORD_DESCRIPTOR, it) }
        input.shortName?.let { field(SHORTNAME_DESCRIPTOR, it) }
        // Size is written as its value string, not as the object itself.
        input.size?.let { field(SIZE_DESCRIPTOR, it.value) }
        // Each tag becomes one JSON object inside the Tags array, written by serializeTagDocument.
        // A non-null empty list still emits the Tags key.
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) {
                for(el0 in list) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }

    // Returns the finished JSON object; when every member is null this is an object with no keys.
    return serializer.toByteArray()
}
