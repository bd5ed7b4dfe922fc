package aws.sdk.kotlin.services.directoryservice.model

/**
 * Gets the manual snapshot limits of a directory.
 */
public class GetSnapshotLimitsRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /**
     * Builds from the block. directoryId stays null unless set, and nothing here checks it.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetSnapshotLimitsRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        @PublishedApi
        internal fun build(): GetSnapshotLimitsRequest = GetSnapshotLimitsRequest(this)
    }
}
