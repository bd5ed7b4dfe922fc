/*
 * Applied as a function to an AwsJsonProtocol.Config, sets the service shape name
 * DirectoryService_20150416 and the protocol version 1.1.
 */
package aws.sdk.kotlin.services.directoryservice

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object RegisterCertificateJsonProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "DirectoryService_20150416"
        config.version = "1.1"
    }
}
