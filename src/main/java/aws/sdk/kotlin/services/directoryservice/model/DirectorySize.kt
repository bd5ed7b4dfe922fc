package aws.sdk.kotlin.services.directoryservice.model

/**
 * The size of a directory.
 */
sealed class DirectorySize {
    abstract val value: kotlin.String

    object Small : DirectorySize() {
        override val value: kotlin.String = "Small"
        override fun toString(): kotlin.String = value
    }

    object Large : DirectorySize() {
        override val value: kotlin.String = "Large"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : DirectorySize() {
        /**
         * SdkUnknown("Small") is not equal to Small. Map strings with fromValue so that known
         * values become the objects.
         */
        override fun toString(): kotlin.String = value
    }

    /**
     * Named values round-trip: fromValue(Small.toString()) returns Small, while fromValue("small")
     * returns SdkUnknown("small").
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): DirectorySize = when (str) {
            "Small" -> Small
            "Large" -> Large
            else -> SdkUnknown(str)
        }
    }
}
