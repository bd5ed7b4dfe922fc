package aws.sdk.kotlin.services.directoryservice.model

/**
 * Describes the Regions a directory is replicated to.
 */
public class DescribeRegionsRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The pagination token from the previous page, or null for the first page. */
    public val nextToken: String? = builder.nextToken

    /** The name of the Region to describe, or null for all of them. */
    public val regionName: String? = builder.regionName

    public companion object {
        /**
         * Unlike the other describe requests, this one has no limit member; only nextToken
         * controls paging.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeRegionsRequest = Builder().apply(block).build()
    }

    /**
     * A non-null regionName is passed on as given, with no case or format check here.
     */
    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The pagination token from the previous page, or null for the first page. */
        public var nextToken: String? = null

        /** The name of the Region to describe, or null for all of them. */
        public var regionName: String? = null

        @PublishedApi
        internal fun build(): DescribeRegionsRequest = DescribeRegionsRequest(this)
    }
}
