package aws.sdk.kotlin.services.directoryservice.model

/**
 * Describes the directories shared from an owner directory.
 */
public class DescribeSharedDirectoriesRequest private constructor(builder: Builder) {
    /** The largest number of items to return in one page. */
    public val limit: Int? = builder.limit

    /** The pagination token from the previous page, or null for the first page. */
    public val nextToken: String? = builder.nextToken

    /** The identifier of the directory in the owner's account. */
    public val ownerDirectoryId: String? = builder.ownerDirectoryId

    /** The identifiers of the shared directories to describe; null describes all of them. */
    public val sharedDirectoryIds: List<String>? = builder.sharedDirectoryIds

    public companion object {
        /**
         * Nothing here requires ownerDirectoryId. A block that never sets it builds a request
         * whose ownerDirectoryId is null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeSharedDirectoriesRequest = Builder().apply(block).build()
    }

    /**
     * limit accepts any Int, including zero and negatives, because the builder has no range check.
     * Pass each response's nextToken to fetch the next page.
     */
    public class Builder {
        /** The largest number of items to return in one page. */
        public var limit: Int? = null

        /** The pagination token from the previous page, or null for the first page. */
        public var nextToken: String? = null

        /** The identifier of the directory in the owner's account. */
        public var ownerDirectoryId: String? = null

        /** The identifiers of the shared directories to describe; null describes all of them. */
        public var sharedDirectoryIds: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeSharedDirectoriesRequest = DescribeSharedDirectoriesRequest(this)
    }
}
