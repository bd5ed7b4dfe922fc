package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of ListTagsForResource.
 */
public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /** The tags on the resource. */
    public val tags: List<Tag>? = builder.tags

    /**
     * A null nextToken marks the last page. tags may also be null when unset.
     */
    public class Builder {
        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        /** The tags on the resource. */
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)
    }
}
