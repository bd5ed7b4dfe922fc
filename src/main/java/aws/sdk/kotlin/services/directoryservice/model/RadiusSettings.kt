package aws.sdk.kotlin.services.directoryservice.model

/**
 * The RADIUS server settings used for multi-factor authentication.
 */
public class RadiusSettings private constructor(builder: Builder) {
    /** The RADIUS server addresses or names. */
    public val radiusServers: List<String>? = builder.radiusServers

    /** The port the RADIUS servers listen on. */
    public val radiusPort: Int? = builder.radiusPort

    /** How many seconds to wait for a RADIUS server to answer. */
    public val radiusTimeout: Int? = builder.radiusTimeout

    /** How many times to retry a RADIUS server. */
    public val radiusRetries: Int? = builder.radiusRetries

    /** The secret shared with the RADIUS servers. */
    public val sharedSecret: String? = builder.sharedSecret

    /** The protocol the RADIUS servers use. */
    public val authenticationProtocol: RadiusAuthenticationProtocol? = builder.authenticationProtocol

    /** The label shown to users for the RADIUS option. */
    public val displayLabel: String? = builder.displayLabel

    /** Whether the RADIUS user name is the same as the directory user name. */
    public val useSameUsername: Boolean? = builder.useSameUsername

    /**
     * Lets callers write RadiusSettings { radiusPort = 1812 }: a fresh Builder is made, the block
     * sets fields on it, then build runs.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RadiusSettings = Builder().apply(block).build()
    }

    /**
     * Every field starts null and build checks nothing, so unset fields stay null and any Int,
     * negative included, is kept for port, timeout and retries.
     */
    public class Builder {
        /** The RADIUS server addresses or names. */
        public var radiusServers: List<String>? = null

        /** The port the RADIUS servers listen on. */
        public var radiusPort: Int? = null

        /** How many seconds to wait for a RADIUS server to answer. */
        public var radiusTimeout: Int? = null

        /** How many times to retry a RADIUS server. */
        public var radiusRetries: Int? = null

        /** The secret shared with the RADIUS servers. */
        public var sharedSecret: String? = null

        /** The protocol the RADIUS servers use. */
        public var authenticationProtocol: RadiusAuthenticationProtocol? = null

        /** The label shown to users for the RADIUS option. */
        public var displayLabel: String? = null

        /** Whether the RADIUS user name is the same as the directory user name. */
        public var useSameUsername: Boolean? = null

        /**
         * Each field is read once when the instance is made; reassigning a builder var afterward
         * does not change an instance already built.
         */
        @PublishedApi
        internal fun build(): RadiusSettings = RadiusSettings(this)
    }
}
