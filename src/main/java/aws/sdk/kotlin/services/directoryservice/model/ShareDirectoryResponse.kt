package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of ShareDirectory.
 */
public class ShareDirectoryResponse private constructor(builder: Builder) {
    /** The identifier of the directory in the account it is shared with. */
    public val sharedDirectoryId: String? = builder.sharedDirectoryId

    /**
     * No invoke factory; with build internal, only this module creates it, and sharedDirectoryId
     * may stay null.
     */
    public class Builder {
        /** The identifier of the directory in the account it is shared with. */
        public var sharedDirectoryId: String? = null

        @PublishedApi
        internal fun build(): ShareDirectoryResponse = ShareDirectoryResponse(this)
    }
}
