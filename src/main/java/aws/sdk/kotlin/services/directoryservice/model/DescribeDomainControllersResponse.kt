package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DescribeDomainControllers.
 */
public class DescribeDomainControllersResponse private constructor(builder: Builder) {
    /** The descriptions of the domain controllers. */
    public val domainControllers: List<DomainController>? = builder.domainControllers

    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /**
     * Paging ends when nextToken is null. domainControllers defaults to null, so a page may carry
     * a null list as well as an empty one.
     */
    public class Builder {
        /** The descriptions of the domain controllers. */
        public var domainControllers: List<DomainController>? = null

        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeDomainControllersResponse = DescribeDomainControllersResponse(this)
    }
}
