package aws.sdk.kotlin.services.directoryservice.model

/**
 * Stops replicating a directory to one Region.
 */
public class RemoveRegionRequest private constructor(builder: Builder) {
    /** The identifier of the directory in the Region to remove. */
    public val directoryId: String? = builder.directoryId

    /**
     * Builds from a block; only directoryId is carried, and since build checks nothing it may be
     * left null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RemoveRegionRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory in the Region to remove. */
        public var directoryId: String? = null

        @PublishedApi
        internal fun build(): RemoveRegionRequest = RemoveRegionRequest(this)
    }
}
