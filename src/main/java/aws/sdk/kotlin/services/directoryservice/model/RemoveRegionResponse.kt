/*
 * Empty result type that can only be created through its Builder's build, because the constructor
 * is private.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of RemoveRegion; it has no members.
 */
public class RemoveRegionResponse private constructor(builder: Builder) {
    public companion object {
        /**
         * The block has no fields to set, so every call yields an equivalent instance.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RemoveRegionResponse = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): RemoveRegionResponse = RemoveRegionResponse(this)
    }
}
