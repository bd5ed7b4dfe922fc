package aws.sdk.kotlin.services.directoryservice.model

/**
 * Lists the client authentication settings of a directory.
 */
public class DescribeClientAuthenticationSettingsRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The largest number of items to return in one page. */
    public val limit: Int? = builder.limit

    /** The pagination token from the previous page, or null for the first page. */
    public val nextToken: String? = builder.nextToken

    /** The client authentication type to describe, or null for all types. */
    public val type: ClientAuthenticationType? = builder.type

    public companion object {
        /**
         * For the first page, leave nextToken null. For later pages, copy nextToken from the
         * previous response into a new request.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeClientAuthenticationSettingsRequest = Builder().apply(block).build()
    }

    /**
     * limit is an Int? with no range check here, so zero or negative values reach the request
     * unchanged.
     */
    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The largest number of items to return in one page. */
        public var limit: Int? = null

        /** The pagination token from the previous page, or null for the first page. */
        public var nextToken: String? = null

        /** The client authentication type to describe, or null for all types. */
        public var type: ClientAuthenticationType? = null

        @PublishedApi
        internal fun build(): DescribeClientAuthenticationSettingsRequest = DescribeClientAuthenticationSettingsRequest(this)
    }
}
