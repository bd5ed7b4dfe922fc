package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DescribeSharedDirectories.
 */
public class DescribeSharedDirectoriesResponse private constructor(builder: Builder) {
    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /** The shared directories. */
    public val sharedDirectories: List<SharedDirectory>? = builder.sharedDirectories

    /**
     * Both members default to null. A null nextToken marks the last page, whatever
     * sharedDirectories holds.
     */
    public class Builder {
        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        /** The shared directories. */
        public var sharedDirectories: List<SharedDirectory>? = null

        @PublishedApi
        internal fun build(): DescribeSharedDirectoriesResponse = DescribeSharedDirectoriesResponse(this)
    }
}
