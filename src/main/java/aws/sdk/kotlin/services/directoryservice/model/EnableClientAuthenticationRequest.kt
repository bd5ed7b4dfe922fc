package aws.sdk.kotlin.services.directoryservice.model

/**
 * Turns on a client authentication type for a directory.
 */
public class EnableClientAuthenticationRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The client authentication type to turn on. */
    public val type: ClientAuthenticationType? = builder.type

    /**
     * The public way to make a request. directoryId and type stay null unless the block sets them,
     * and nothing here validates them.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnableClientAuthenticationRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The client authentication type to turn on. */
        public var type: ClientAuthenticationType? = null

        @PublishedApi
        internal fun build(): EnableClientAuthenticationRequest = EnableClientAuthenticationRequest(this)
    }
}
