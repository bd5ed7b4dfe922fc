package aws.sdk.kotlin.services.directoryservice.model

/**
 * Rejects a directory sharing request sent to this account.
 */
public class RejectSharedDirectoryRequest private constructor(builder: Builder) {
    /** The identifier of the shared directory. */
    public val sharedDirectoryId: String? = builder.sharedDirectoryId

    /**
     * Runs the block against a fresh Builder; sharedDirectoryId stays null unless set, and build
     * does not reject a null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RejectSharedDirectoryRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the shared directory. */
        public var sharedDirectoryId: String? = null

        @PublishedApi
        internal fun build(): RejectSharedDirectoryRequest = RejectSharedDirectoryRequest(this)
    }
}
