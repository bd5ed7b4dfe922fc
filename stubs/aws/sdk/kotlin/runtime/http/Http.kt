// Stand-in for the service runtime the generated code was written against: only what this library calls.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** What an error response says of itself. */
public interface ErrorDetails {
    public val code: String?
    public val message: String?
}

public data class AwsErrorDetails(
    override val code: String?,
    override val message: String?,
    public val requestId: String?,
) : ErrorDetails

/** Attaches the response and the error details to the exception. */
public fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    exception.errorDetails = errorDetails
}

@JvmName("setAseErrorMetadataOn")
public fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    setAseErrorMetadata(this, response, errorDetails)
}

/** The same response with a body of bytes already read, which can be read again. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

/** Names the client in the User-Agent header. */
public class AwsUserAgentMetadata(public val clientName: String, public val version: String) {
    // Only name/version here; the SDK's metadata also adds SDK, OS and language parts.
    public val userAgent: String
        get() = "$clientName/$version"
}
