package aws.sdk.kotlin.services.directoryservice.model

/**
 * Lists the tags on a directory.
 */
public class ListTagsForResourceRequest private constructor(builder: Builder) {
    /** The largest number of items to return in one page. */
    public val limit: Int? = builder.limit

    /** The pagination token from the previous page, or null for the first page. */
    public val nextToken: String? = builder.nextToken

    /** The identifier of the directory the tags belong to. */
    public val resourceId: String? = builder.resourceId

    /**
     * resourceId names the directory. Start with nextToken null, then pass each response's
     * nextToken unchanged for later pages.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The largest number of items to return in one page. */
        public var limit: Int? = null

        /** The pagination token from the previous page, or null for the first page. */
        public var nextToken: String? = null

        /** The identifier of the directory the tags belong to. */
        public var resourceId: String? = null

        /**
         * limit is not range-checked here. Null means no limit was set.
         */
        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)
    }
}
