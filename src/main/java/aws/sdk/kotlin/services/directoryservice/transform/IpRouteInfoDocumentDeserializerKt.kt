/*
 * Reads an IpRouteInfo struct from a deserializer the caller supplies, which must be positioned at
 * that struct, and returns the built value. Six named keys are mapped onto builder properties,
 * with the timestamp and status converted on the way. Other keys are skipped, and keys absent from
 * the input leave their properties null.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.IpRouteInfo
import aws.sdk.kotlin.services.directoryservice.model.IpRouteStatusMsg
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeIpRouteInfoDocument(deserializer: Deserializer): IpRouteInfo {
    val builder = IpRouteInfo.Builder()
    val ADDEDDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("AddedDateTime"))
    val CIDRIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CidrIp"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DIRECTORYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DirectoryId"))
    val IPROUTESTATUSMSG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpRouteStatusMsg"))
    val IPROUTESTATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpRouteStatusReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDEDDATETIME_DESCRIPTOR)
        field(CIDRIP_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DIRECTORYID_DESCRIPTOR)
        field(IPROUTESTATUSMSG_DESCRIPTOR)
        field(IPROUTESTATUSREASON_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The timestamp arrives as text and is turned into an Instant by
                // Instant.fromEpochSeconds, so it is taken as a count of seconds since the epoch.
                ADDEDDATETIME_DESCRIPTOR.index -> builder.addedDateTime = Instant.fromEpochSeconds(deserializeString())
                CIDRIP_DESCRIPTOR.index -> builder.cidrIp = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DIRECTORYID_DESCRIPTOR.index -> builder.directoryId = deserializeString()
                // The status text is mapped through IpRouteStatusMsg.fromValue instead of being
                // stored as a raw string.
                IPROUTESTATUSMSG_DESCRIPTOR.index -> builder.ipRouteStatusMsg = IpRouteStatusMsg.fromValue(deserializeString())
                IPROUTESTATUSREASON_DESCRIPTOR.index -> builder.ipRouteStatusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
