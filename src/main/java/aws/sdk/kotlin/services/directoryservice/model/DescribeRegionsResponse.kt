package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DescribeRegions.
 */
public class DescribeRegionsResponse private constructor(builder: Builder) {
    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /** The descriptions of the Regions the directory is in. */
    public val regionsDescription: List<RegionDescription>? = builder.regionsDescription

    /**
     * nextToken and regionsDescription are independent. A page may hold Regions and still return a
     * token, so stop only when nextToken is null.
     */
    public class Builder {
        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        /** The descriptions of the Regions the directory is in. */
        public var regionsDescription: List<RegionDescription>? = null

        @PublishedApi
        internal fun build(): DescribeRegionsResponse = DescribeRegionsResponse(this)
    }
}
