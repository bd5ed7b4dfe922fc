package aws.sdk.kotlin.services.directoryservice.model

/**
 * The kind of trust relationship.
 */
sealed class TrustType {
    /**
     * The exact wire string, also returned by toString.
     */
    abstract val value: kotlin.String

    object Forest : TrustType() {
        override val value: kotlin.String = "Forest"
        override fun toString(): kotlin.String = value
    }

    object External : TrustType() {
        override val value: kotlin.String = "External"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : TrustType() {
        override fun toString(): kotlin.String = value
    }

    /**
     * A new trust kind needs a branch here; otherwise it parses as SdkUnknown, which never equals
     * Forest or External.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): TrustType = when (str) {
            "Forest" -> Forest
            "External" -> External
            else -> SdkUnknown(str)
        }
    }
}
