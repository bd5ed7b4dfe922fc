/*
 * Empty result, built only through its Builder because the constructor is private.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of RemoveTagsFromResource; it has no members.
 */
public class RemoveTagsFromResourceResponse private constructor(builder: Builder) {
    public companion object {
        /**
         * Applies the block to a fresh Builder and builds; the Builder has no state to change.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RemoveTagsFromResourceResponse = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): RemoveTagsFromResourceResponse = RemoveTagsFromResourceResponse(this)
    }
}
