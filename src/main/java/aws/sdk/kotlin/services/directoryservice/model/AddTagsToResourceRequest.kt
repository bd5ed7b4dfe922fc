package aws.sdk.kotlin.services.directoryservice.model

/**
 * Adds or overwrites tags on a directory.
 */
public class AddTagsToResourceRequest private constructor(builder: Builder) {
    /** The identifier of the directory the tags belong to. */
    public val resourceId: String? = builder.resourceId

    /** The tags to add; a tag whose key is already present gets the new value. */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Runs the block on a fresh Builder and builds once. Fields left unset stay null, and the
         * tag list is kept as passed, not copied.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddTagsToResourceRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory the tags belong to. */
        public var resourceId: String? = null

        /** The tags to add; a tag whose key is already present gets the new value. */
        public var tags: List<Tag>? = null

        /**
         * Nothing is checked here, so a request without resourceId or tags is still built.
         */
        @PublishedApi
        internal fun build(): AddTagsToResourceRequest = AddTagsToResourceRequest(this)
    }
}
