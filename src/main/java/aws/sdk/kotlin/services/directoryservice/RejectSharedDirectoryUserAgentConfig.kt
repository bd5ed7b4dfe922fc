/*
 * Applied as a function to a UserAgent.Config, assigns awsUserAgentMetadata as that config's
 * static metadata.
 */
package aws.sdk.kotlin.services.directoryservice

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object RejectSharedDirectoryUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
