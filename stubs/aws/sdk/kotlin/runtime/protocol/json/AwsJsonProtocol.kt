// Stand-in for the service runtime the generated code was written against: only what this library calls.
package aws.sdk.kotlin.runtime.protocol.json

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/** Marks a request as a call of the named operation in the JSON protocol. */
public class AwsJsonProtocol(private val config: Config) {
    public class Config {
        public var serviceShapeName: String? = null
        public var version: String? = null
    }

    public fun modifyRequest(operationName: String, request: HttpRequestBuilder) {
        request.headers["X-Amz-Target"] = "${config.serviceShapeName}.$operationName"
        request.headers["Content-Type"] = "application/x-amz-json-${config.version}"
    }
}
