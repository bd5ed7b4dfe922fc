package aws.sdk.kotlin.services.directoryservice.model

/**
 * Whether a region is a directory's primary region or an additional one.
 */
sealed class RegionType {
    /**
     * The exact wire string; toString returns it too, so interpolation yields "Primary", not the
     * object name.
     */
    abstract val value: kotlin.String

    object Primary : RegionType() {
        override val value: kotlin.String = "Primary"
        override fun toString(): kotlin.String = value
    }

    object Additional : RegionType() {
        override val value: kotlin.String = "Additional"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : RegionType() {
        override fun toString(): kotlin.String = value
    }

    /**
     * A new variant needs a branch here as well, or its string parses as SdkUnknown.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): RegionType = when (str) {
            "Primary" -> Primary
            "Additional" -> Additional
            else -> SdkUnknown(str)
        }
    }
}
