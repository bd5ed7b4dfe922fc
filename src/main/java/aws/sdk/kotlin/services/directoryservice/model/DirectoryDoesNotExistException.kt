package aws.sdk.kotlin.services.directoryservice.model

/**
 * The directory does not exist.
 */
public class DirectoryDoesNotExistException private constructor(builder: Builder) : DirectoryException(builder.message) {
    /** The identifier of the request that caused the exception. */
    public val requestId: String? = builder.requestId

    /**
     * requestId lives on this class, not on DirectoryException, so code holding only a base
     * reference must cast to read it.
     */
    public class Builder {
        public var message: String? = null
        public var requestId: String? = null

        @PublishedApi
        internal fun build(): DirectoryDoesNotExistException = DirectoryDoesNotExistException(this)
    }
}
