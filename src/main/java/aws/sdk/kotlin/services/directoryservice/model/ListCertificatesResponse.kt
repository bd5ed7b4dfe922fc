package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of ListCertificates.
 */
public class ListCertificatesResponse private constructor(builder: Builder) {
    /** Summaries of the directory's certificates. */
    public val certificatesInfo: List<CertificateInfo>? = builder.certificatesInfo

    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /**
     * A null nextToken marks the last page. certificatesInfo may also be null when unset, so
     * callers check both.
     */
    public class Builder {
        /** Summaries of the directory's certificates. */
        public var certificatesInfo: List<CertificateInfo>? = null

        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListCertificatesResponse = ListCertificatesResponse(this)
    }
}
