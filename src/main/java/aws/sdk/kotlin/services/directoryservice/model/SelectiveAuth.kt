package aws.sdk.kotlin.services.directoryservice.model

/**
 * Whether selective authentication is used for a trust.
 */
sealed class SelectiveAuth {
    /**
     * The exact wire string; toString returns it as well.
     */
    abstract val value: kotlin.String

    object Enabled : SelectiveAuth() {
        override val value: kotlin.String = "Enabled"
        override fun toString(): kotlin.String = value
    }

    object Disabled : SelectiveAuth() {
        override val value: kotlin.String = "Disabled"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : SelectiveAuth() {
        override fun toString(): kotlin.String = value
    }

    /**
     * A new variant needs a branch here too; otherwise its string parses as SdkUnknown, and
     * SdkUnknown("Enabled") never equals Enabled.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): SelectiveAuth = when (str) {
            "Enabled" -> Enabled
            "Disabled" -> Disabled
            else -> SdkUnknown(str)
        }
    }
}
