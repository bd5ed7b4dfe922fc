package aws.sdk.kotlin.services.directoryservice.model

/**
 * Creates a trust relationship between the directory and another domain.
 */
public class CreateTrustRequest private constructor(builder: Builder) {
    /** The IP addresses of the remote DNS servers the trust uses for conditional forwarding. */
    public val conditionalForwarderIpAddrs: List<String>? = builder.conditionalForwarderIpAddrs

    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The fully qualified domain name of the remote domain. */
    public val remoteDomainName: String? = builder.remoteDomainName

    /** Whether selective authentication is used for the trust. */
    public val selectiveAuth: SelectiveAuth? = builder.selectiveAuth

    /** The direction of the trust relationship. */
    public val trustDirection: TrustDirection? = builder.trustDirection

    /** The password of the trust relationship, as set on the remote domain. */
    public val trustPassword: String? = builder.trustPassword

    /** The type of trust: Forest or External. */
    public val trustType: TrustType? = builder.trustType

    public companion object {
        /**
         * The block runs before build, so the last assignment to a field wins. Unset members,
         * including trustPassword, stay null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateTrustRequest = Builder().apply(block).build()
    }

    /**
     * selectiveAuth, trustDirection and trustType are typed models, not strings.
     * conditionalForwarderIpAddrs may be null or empty, and neither case is checked here.
     */
    public class Builder {
        /** The IP addresses of the remote DNS servers the trust uses for conditional forwarding. */
        public var conditionalForwarderIpAddrs: List<String>? = null

        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The fully qualified domain name of the remote domain. */
        public var remoteDomainName: String? = null

        /** Whether selective authentication is used for the trust. */
        public var selectiveAuth: SelectiveAuth? = null

        /** The direction of the trust relationship. */
        public var trustDirection: TrustDirection? = null

        /** The password of the trust relationship, as set on the remote domain. */
        public var trustPassword: String? = null

        /** The type of trust: Forest or External. */
        public var trustType: TrustType? = null

        /**
         * Each call constructs a new CreateTrustRequest from the builder's current values.
         */
        @PublishedApi
        internal fun build(): CreateTrustRequest = CreateTrustRequest(this)
    }
}
