// Stand-in for the service runtime the generated code was written against: only what this library calls.
package aws.sdk.kotlin.runtime

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * An error the service answered with. The response and the error details it carried are attached
 * once the error is read.
 */
public open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public var response: HttpResponse? = null
        internal set

    public var errorDetails: ErrorDetails? = null
        internal set
}
