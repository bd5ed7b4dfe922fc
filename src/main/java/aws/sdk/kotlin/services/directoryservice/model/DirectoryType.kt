/*
 * Models the kind of a directory as four named singletons plus SdkUnknown for any other string,
 * built the same way as the stage type. For example, fromValue("SimpleAD") returns SimpleAD, while
 * fromValue("simplead") returns SdkUnknown("simplead").
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The kind of directory.
 */
sealed class DirectoryType {
    /**
     * Because the class is sealed, a when over DirectoryType is exhaustive only if it also covers
     * SdkUnknown, so unrecognised types still reach a branch.
     */
    abstract val value: kotlin.String

    object SimpleAD : DirectoryType() {
        override val value: kotlin.String = "SimpleAD"
        override fun toString(): kotlin.String = value
    }

    object ADConnector : DirectoryType() {
        override val value: kotlin.String = "ADConnector"
        override fun toString(): kotlin.String = value
    }

    object MicrosoftAD : DirectoryType() {
        override val value: kotlin.String = "MicrosoftAD"
        override fun toString(): kotlin.String = value
    }

    object SharedMicrosoftAD : DirectoryType() {
        override val value: kotlin.String = "SharedMicrosoftAD"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : DirectoryType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): DirectoryType = when (str) {
            "SimpleAD" -> SimpleAD
            "ADConnector" -> ADConnector
            "MicrosoftAD" -> MicrosoftAD
            "SharedMicrosoftAD" -> SharedMicrosoftAD
            else -> SdkUnknown(str)
        }
    }
}
