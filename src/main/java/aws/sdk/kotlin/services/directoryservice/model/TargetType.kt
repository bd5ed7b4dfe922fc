package aws.sdk.kotlin.services.directoryservice.model

/**
 * The kind of target a directory is shared with.
 */
sealed class TargetType {
    /**
     * Only one named variant, whose value is the upper-case "ACCOUNT".
     */
    abstract val value: kotlin.String

    object Account : TargetType() {
        override val value: kotlin.String = "ACCOUNT"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : TargetType() {
        override fun toString(): kotlin.String = value
    }

    /**
     * Any other string, "Account" included, becomes SdkUnknown.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): TargetType = when (str) {
            "ACCOUNT" -> Account
            else -> SdkUnknown(str)
        }
    }
}
