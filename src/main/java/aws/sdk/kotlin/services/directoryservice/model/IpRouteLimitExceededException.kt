package aws.sdk.kotlin.services.directoryservice.model

/**
 * The directory has reached its limit of address blocks.
 */
public class IpRouteLimitExceededException private constructor(builder: Builder) : DirectoryException(builder.message) {
    /** The identifier of the request that caused the exception. */
    public val requestId: String? = builder.requestId

    /**
     * The internal build is the only way to create this exception. message goes to
     * DirectoryException, and requestId stays here.
     */
    public class Builder {
        public var message: String? = null
        public var requestId: String? = null

        @PublishedApi
        internal fun build(): IpRouteLimitExceededException = IpRouteLimitExceededException(this)
    }
}
