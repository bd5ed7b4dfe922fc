package aws.sdk.kotlin.services.directoryservice.model

/**
 * Information about a client authentication setting, including the type of client authentication, the status of client
 * authentication for the setting, and the setting's parsed last updated date and time.
 */
public class ClientAuthenticationSettingInfo private constructor(builder: Builder) {
    /**
     * Contains the parsed date and time of the client authentication.
     */
    public val lastUpdatedDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedDateTime

    /**
     * The client authentication status for the client authentication setting.
     */
    public val status: aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationStatus? = builder.status

    /**
     * The type of the client authentication information.
     */
    public val type: aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationType? = builder.type

    public companion object {
        /**
         * Fields not set in the block stay null. Nothing is validated, so an empty block yields an
         * instance whose fields are all null.
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo = aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ClientAuthenticationSettingInfo(")
        append("lastUpdatedDateTime=$lastUpdatedDateTime,")
        append("status=$status,")
        append("type=$type)")
    }

    /**
     * Combines the fields in declaration order with multiplier 31. A null field adds 0, so an
     * instance with every field null hashes to 0. Keep this in step with equals.
     */
    override fun hashCode(): Int {
        var result = lastUpdatedDateTime?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as ClientAuthenticationSettingInfo

        if (lastUpdatedDateTime != other.lastUpdatedDateTime) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    public inline fun copy(block: aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Contains the parsed date and time of the client authentication.
         */
        public var lastUpdatedDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The client authentication status for the client authentication setting.
         */
        public var status: aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationStatus? = null

        /**
         * The type of the client authentication information.
         */
        public var type: aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationType? = null

        public constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo) : this() {
            this.lastUpdatedDateTime = x.lastUpdatedDateTime
            this.status = x.status
            this.type = x.type
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo = aws.sdk.kotlin.services.directoryservice.model.ClientAuthenticationSettingInfo(this)
    }
}
