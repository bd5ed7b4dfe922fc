package aws.sdk.kotlin.services.directoryservice.model

/**
 * The resource the request names does not exist.
 */
public class EntityDoesNotExistException private constructor(builder: Builder) : DirectoryException(builder.message) {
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
        internal fun build(): EntityDoesNotExistException = EntityDoesNotExistException(this)
    }
}
