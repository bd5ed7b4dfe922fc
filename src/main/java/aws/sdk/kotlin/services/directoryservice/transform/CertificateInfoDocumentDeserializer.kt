/*
 * Reads one CertificateInfo object from a Deserializer rather than raw bytes, so the caller
 * decides where the object sits in the stream. It registers three string fields, loops over the
 * object's keys and builds the result.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CertificateInfo
import aws.sdk.kotlin.services.directoryservice.model.CertificateType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCertificateInfoDocument(deserializer: Deserializer): CertificateInfo {
    val builder = CertificateInfo.Builder()
    val CERTIFICATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateId"))
    val COMMONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CommonName"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEID_DESCRIPTOR)
        field(COMMONNAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Each turn of the loop asks for the next key's descriptor index; for keys that match nothing,
    // the value is skipped so the stream stays aligned for the next key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CERTIFICATEID_DESCRIPTOR.index -> builder.certificateId = deserializeString()
                COMMONNAME_DESCRIPTOR.index -> builder.commonName = deserializeString()
                // Type arrives as a plain string and is mapped through CertificateType.fromValue,
                // which decides what an unrecognized string becomes.
                TYPE_DESCRIPTOR.index -> builder.type = CertificateType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any of the three fields missing from the JSON remains unset in the built CertificateInfo.
    return builder.build()
}
