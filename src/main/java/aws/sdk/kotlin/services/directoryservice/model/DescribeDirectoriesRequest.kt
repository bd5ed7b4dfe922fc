package aws.sdk.kotlin.services.directoryservice.model

/**
 * Describes directories of the account.
 */
public class DescribeDirectoriesRequest private constructor(builder: Builder) {
    /** The identifiers of the directories to describe; null describes all of them. */
    public val directoryIds: List<String>? = builder.directoryIds

    /** The largest number of items to return in one page. */
    public val limit: Int? = builder.limit

    /** The pagination token from the previous page, or null for the first page. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * A null directoryIds and an empty list are kept distinct; nothing here turns one into the
         * other.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeDirectoriesRequest = Builder().apply(block).build()
    }

    /**
     * To page, repeat the request with each response's nextToken until the token comes back null.
     */
    public class Builder {
        /** The identifiers of the directories to describe; null describes all of them. */
        public var directoryIds: List<String>? = null

        /** The largest number of items to return in one page. */
        public var limit: Int? = null

        /** The pagination token from the previous page, or null for the first page. */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeDirectoriesRequest = DescribeDirectoriesRequest(this)
    }
}
