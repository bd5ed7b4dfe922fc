package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of ListIpRoutes.
 */
public class ListIpRoutesResponse private constructor(builder: Builder) {
    /** The IP routes of the directory. */
    public val ipRoutesInfo: List<IpRouteInfo>? = builder.ipRoutesInfo

    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /**
     * A null nextToken marks the last page. ipRoutesInfo can be null too when it was never set.
     */
    public class Builder {
        /** The IP routes of the directory. */
        public var ipRoutesInfo: List<IpRouteInfo>? = null

        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListIpRoutesResponse = ListIpRoutesResponse(this)
    }
}
