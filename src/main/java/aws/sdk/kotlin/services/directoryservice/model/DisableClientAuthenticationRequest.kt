package aws.sdk.kotlin.services.directoryservice.model

/**
 * Turns off a client authentication type for a directory.
 */
public class DisableClientAuthenticationRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The client authentication type to turn off. */
    public val type: ClientAuthenticationType? = builder.type

    /**
     * The public way to make a request. directoryId and type both default to null, and nothing
     * here checks either one.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DisableClientAuthenticationRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The client authentication type to turn off. */
        public var type: ClientAuthenticationType? = null

        @PublishedApi
        internal fun build(): DisableClientAuthenticationRequest = DisableClientAuthenticationRequest(this)
    }
}
