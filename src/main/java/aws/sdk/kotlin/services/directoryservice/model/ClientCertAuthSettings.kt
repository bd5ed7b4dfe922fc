package aws.sdk.kotlin.services.directoryservice.model

/**
 * Contains information about the client certificate authentication settings for the `Directory` object.
 */
public class ClientCertAuthSettings private constructor(builder: Builder) {
    /**
     * Indicates the URL for the Online Certificate Status Protocol (OCSP) server that your users' client certificates can be validated against.
     */
    public val ocspUrl: String? = builder.ocspUrl

    public companion object {
        /**
         * An unset ocspUrl stays null. The string is stored as given, with no URL check.
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings = aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings.Builder().apply(block).build()
    }

    /**
     * Prints the full URL, and a null value appears as "ocspUrl=null".
     */
    override fun toString(): String = buildString {
        append("ClientCertAuthSettings(")
        append("ocspUrl=$ocspUrl)")
    }

    /**
     * A null URL hashes to 0, and otherwise the String hash is used. This must agree with equals.
     */
    override fun hashCode(): Int {
        return ocspUrl?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ClientCertAuthSettings

        if (ocspUrl != other.ocspUrl) return false

        return true
    }

    public inline fun copy(block: aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Indicates the URL for the Online Certificate Status Protocol (OCSP) server that your users' client certificates can be validated against.
         */
        public var ocspUrl: String? = null

        public constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings) : this() {
            this.ocspUrl = x.ocspUrl
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings = aws.sdk.kotlin.services.directoryservice.model.ClientCertAuthSettings(this)
    }
}
