package aws.sdk.kotlin.services.directoryservice.model

/**
 * How a directory is shared with another account.
 */
sealed class ShareMethod {
    /**
     * Wire strings are upper case, unlike the names: Organizations has value "ORGANIZATIONS".
     */
    abstract val value: kotlin.String

    object Organizations : ShareMethod() {
        override val value: kotlin.String = "ORGANIZATIONS"
        override fun toString(): kotlin.String = value
    }

    object Handshake : ShareMethod() {
        override val value: kotlin.String = "HANDSHAKE"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : ShareMethod() {
        override fun toString(): kotlin.String = value
    }

    /**
     * Case matters, so "organizations" becomes SdkUnknown("organizations"). Any new variant needs
     * its own branch here.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): ShareMethod = when (str) {
            "ORGANIZATIONS" -> Organizations
            "HANDSHAKE" -> Handshake
            else -> SdkUnknown(str)
        }
    }
}
