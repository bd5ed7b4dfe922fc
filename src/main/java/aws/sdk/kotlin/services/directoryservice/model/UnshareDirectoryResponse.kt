package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of UnshareDirectory.
 */
public class UnshareDirectoryResponse private constructor(builder: Builder) {
    /** The identifier of the directory that is no longer shared. */
    public val sharedDirectoryId: String? = builder.sharedDirectoryId

    /**
     * With the constructor private, this Builder is the only way in. sharedDirectoryId stays null
     * unless it is set before build().
     */
    public class Builder {
        /** The identifier of the directory that is no longer shared. */
        public var sharedDirectoryId: String? = null

        @PublishedApi
        internal fun build(): UnshareDirectoryResponse = UnshareDirectoryResponse(this)
    }
}
