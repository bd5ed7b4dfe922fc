/*
 * Turns a CreateDirectoryRequest into the JSON object bytes used as the request body. On each
 * call, field descriptors are built and collected into one object descriptor. Each non-null input
 * property is then written against its descriptor, and null properties are left out of the JSON
 * entirely. Tags and VpcSettings are passed to their own document serializers.
 */
@file:JvmName("CreateDirectoryOperationSerializerKt")

package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateDirectoryRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateDirectoryOperationBody(context: ExecutionContext, input: CreateDirectoryRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with the exact JSON key that is written to the output.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Password"))
    val SHORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShortName"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Size"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val VPCSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcSettings"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PASSWORD_DESCRIPTOR)
        field(SHORTNAME_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCSETTINGS_DESCRIPTOR)
    }

    // beginStruct opens the JSON object and endStruct closes it, so every field call must sit
    // inside this apply block.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.password?.let { field(PASSWORD_DESCRIPTOR, it) }
        input.shortName?.let { field(SHORTNAME_DESCRIPTOR, it) }
        // Size is written through its value property, so the JSON holds a plain string rather than
        // the model type.
        input.size?.let { field(SIZE_DESCRIPTOR, it.value) }
        input.tags?.let {
                list ->
            listField(TAGS_DESCRIPTOR) {
                // Each tag becomes one list element; an empty but non-null list still emits a Tags
                // key holding an empty array.
                for (el0 in list) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
        input.vpcSettings?.let { field(VPCSETTINGS_DESCRIPTOR, it, ::serializeDirectoryVpcSettingsDocument) }
    }.endStruct()
    return serializer.toByteArray()
}
