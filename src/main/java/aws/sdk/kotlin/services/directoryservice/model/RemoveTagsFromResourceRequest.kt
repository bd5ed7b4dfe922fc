package aws.sdk.kotlin.services.directoryservice.model

/**
 * Removes tags from a directory.
 */
public class RemoveTagsFromResourceRequest private constructor(builder: Builder) {
    /** The identifier of the directory the tags belong to. */
    public val resourceId: String? = builder.resourceId

    /** The keys of the tags to remove. */
    public val tagKeys: List<String>? = builder.tagKeys

    /**
     * Runs the block on a fresh Builder, then builds.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RemoveTagsFromResourceRequest = Builder().apply(block).build()
    }

    /**
     * tagKeys is kept as given: build does not drop duplicates or reject an empty or null list.
     */
    public class Builder {
        /** The identifier of the directory the tags belong to. */
        public var resourceId: String? = null

        /** The keys of the tags to remove. */
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal fun build(): RemoveTagsFromResourceRequest = RemoveTagsFromResourceRequest(this)
    }
}
