/*
 * Builds a ClientAuthenticationSettingInfo from a JSON object read through the given deserializer,
 * with one timestamp field and two enum-valued string fields. Descriptors name the JSON keys, and
 * the struct loop dispatches on the matched descriptor index. The builder collects the values
 * until the object ends.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo
import aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationStatus
import aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeClientAuthenticationSettingInfoDocument(deserializer: Deserializer): ClientAuthenticationSettingInfo {
    val builder = ClientAuthenticationSettingInfo.Builder()
    // Its kind is Timestamp, but the loop reads the value itself as a string and converts it to an
    // Instant.
    val LASTUPDATEDDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedDateTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTUPDATEDDATETIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Epoch seconds, as for IpRouteInfo.AddedDateTime.
                LASTUPDATEDDATETIME_DESCRIPTOR.index -> builder.lastUpdatedDateTime = Instant.fromEpochSeconds(deserializeString())
                // Status and Type are both converted from their raw string through the enum's
                // fromValue, so the builder receives typed values rather than strings.
                STATUS_DESCRIPTOR.index -> builder.status = ClientAuthenticationStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = ClientAuthenticationType.fromValue(deserializeString())
                // The end of the object yields a null index and stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields not present in the object stay unset in the returned value.
    return builder.build()
}
