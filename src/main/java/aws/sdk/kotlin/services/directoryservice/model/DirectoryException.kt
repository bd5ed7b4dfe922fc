package aws.sdk.kotlin.services.directoryservice.model

/**
 * Base class for every error the directory service returns; also thrown when an error response
 * cannot be parsed or carries a code with no class of its own.
 */
public open class DirectoryException : aws.sdk.kotlin.runtime.AwsServiceException {
    /**
     * Delegates with a null cause. Use the two-argument form to keep an underlying exception.
     */
    public constructor(message: String?) : super(message, null)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
