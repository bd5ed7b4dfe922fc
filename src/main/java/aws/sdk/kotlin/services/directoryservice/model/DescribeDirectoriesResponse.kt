package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DescribeDirectories.
 */
public class DescribeDirectoriesResponse private constructor(builder: Builder) {
    /** The descriptions of the directories. */
    public val directoryDescriptions: List<DirectoryDescription>? = builder.directoryDescriptions

    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /**
     * directoryDescriptions defaults to null rather than an empty list, and nothing here converts
     * a null list to an empty one.
     */
    public class Builder {
        /** The descriptions of the directories. */
        public var directoryDescriptions: List<DirectoryDescription>? = null

        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeDirectoriesResponse = DescribeDirectoriesResponse(this)
    }
}
