package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of ConnectDirectory.
 */
public class ConnectDirectoryResponse private constructor(builder: Builder) {
    /** The identifier of the new directory. */
    public val directoryId: String? = builder.directoryId

    /**
     * directoryId stays null unless set, so callers must handle a missing id.
     */
    public class Builder {
        /** The identifier of the new directory. */
        public var directoryId: String? = null

        @PublishedApi
        internal fun build(): ConnectDirectoryResponse = ConnectDirectoryResponse(this)
    }
}
