// Stand-in for the service runtime the generated code was written against: only what this library calls.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/** Sets the User-Agent header of a request from the client's metadata. */
public class UserAgent(private val config: Config) {
    public class Config {
        public var staticMetadata: AwsUserAgentMetadata? = null
    }

    public fun modifyRequest(request: HttpRequestBuilder) {
        // Sets only User-Agent here; the SDK's middleware also sets x-amz-user-agent.
        config.staticMetadata?.let { request.headers["User-Agent"] = it.userAgent }
    }
}
