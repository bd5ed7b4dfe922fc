/*
 * Writes a RadiusSettings value as a JSON object into a serializer owned by the caller, so it
 * returns nothing and produces no bytes of its own. Eight descriptors name the keys and their
 * kinds. Inside serializeStruct each non-null property is written: the enum through its value
 * string, and the server list as a JSON array of strings.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RadiusSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRadiusSettingsDocument(serializer: Serializer, input: RadiusSettings) {
    val AUTHENTICATIONPROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AuthenticationProtocol"))
    val DISPLAYLABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DisplayLabel"))
    val RADIUSPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RadiusPort"))
    val RADIUSRETRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RadiusRetries"))
    // Declared as a list kind so that listField can open a JSON array under RadiusServers.
    val RADIUSSERVERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RadiusServers"))
    val RADIUSTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RadiusTimeout"))
    val SHAREDSECRET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SharedSecret"))
    val USESAMEUSERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseSameUsername"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHENTICATIONPROTOCOL_DESCRIPTOR)
        field(DISPLAYLABEL_DESCRIPTOR)
        field(RADIUSPORT_DESCRIPTOR)
        field(RADIUSRETRIES_DESCRIPTOR)
        field(RADIUSSERVERS_DESCRIPTOR)
        field(RADIUSTIMEOUT_DESCRIPTOR)
        field(SHAREDSECRET_DESCRIPTOR)
        field(USESAMEUSERNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // authenticationProtocol is sent as its value string.
        input.authenticationProtocol?.let { field(AUTHENTICATIONPROTOCOL_DESCRIPTOR, it.value) }
        input.displayLabel?.let { field(DISPLAYLABEL_DESCRIPTOR, it) }
        // Port, retries and timeout are integer kinds, written as JSON numbers, so radiusPort 10
        // becomes "RadiusPort":10.
        input.radiusPort?.let { field(RADIUSPORT_DESCRIPTOR, it) }
        input.radiusRetries?.let { field(RADIUSRETRIES_DESCRIPTOR, it) }
        // Only null skips the key. An empty list still writes "RadiusServers":[], and ["a","b"] is
        // written element by element in list order.
        input.radiusServers?.let {
            listField(RADIUSSERVERS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.radiusTimeout?.let { field(RADIUSTIMEOUT_DESCRIPTOR, it) }
        // sharedSecret is written as given, as a plain string in the same object as the other
        // settings.
        input.sharedSecret?.let { field(SHAREDSECRET_DESCRIPTOR, it) }
        // A false useSameUsername is still written as false, since only null is skipped.
        input.useSameUsername?.let { field(USESAMEUSERNAME_DESCRIPTOR, it) }
    }
}
