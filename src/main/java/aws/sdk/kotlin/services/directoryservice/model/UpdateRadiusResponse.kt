/*
 * Empty result type; the private constructor leaves Builder.build as the only way to create one.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of UpdateRadius; it has no members.
 */
public class UpdateRadiusResponse private constructor(builder: Builder) {
    public companion object {
        /**
         * Builds from a fresh Builder after running the block on it.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateRadiusResponse = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): UpdateRadiusResponse = UpdateRadiusResponse(this)
    }
}
