// Stand-in for the HTTP runtime the generated code was written against: only what this library calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

public class UrlBuilder {
    public var path: String = ""
}

public class HttpRequestBuilder {
    /**
     * Starts as POST here, where the runtime's builder starts as GET.
     */
    public var method: HttpMethod = HttpMethod.POST
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
