package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of RejectSharedDirectory.
 */
public class RejectSharedDirectoryResponse private constructor(builder: Builder) {
    /** The identifier of the shared directory that was rejected. */
    public val sharedDirectoryId: String? = builder.sharedDirectoryId

    /**
     * No invoke factory; build is internal, so only this module makes instances, and
     * sharedDirectoryId may be null.
     */
    public class Builder {
        /** The identifier of the shared directory that was rejected. */
        public var sharedDirectoryId: String? = null

        @PublishedApi
        internal fun build(): RejectSharedDirectoryResponse = RejectSharedDirectoryResponse(this)
    }
}
