/*
 * Converts the wire text for LDAPS state to one of four singleton objects, or keeps unrecognised
 * text in SdkUnknown so that states outside the four still parse. The value property and toString
 * give the same text back.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The state of the LDAPS settings.
 */
sealed class LdapsStatus {
    abstract val value: kotlin.String

    object Disabled : LdapsStatus() {
        override val value: kotlin.String = "Disabled"
        override fun toString(): kotlin.String = value
    }

    object Enabled : LdapsStatus() {
        override val value: kotlin.String = "Enabled"
        override fun toString(): kotlin.String = value
    }

    object EnableFailed : LdapsStatus() {
        override val value: kotlin.String = "EnableFailed"
        override fun toString(): kotlin.String = value
    }

    object Enabling : LdapsStatus() {
        override val value: kotlin.String = "Enabling"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : LdapsStatus() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive; e.g. "enabled" yields SdkUnknown("enabled"), not
         * Enabled.
         */
        fun fromValue(str: kotlin.String): LdapsStatus = when (str) {
            "EnableFailed" -> EnableFailed
            "Enabled" -> Enabled
            "Disabled" -> Disabled
            "Enabling" -> Enabling
            else -> SdkUnknown(str)
        }

        /**
         * Holds the four named states only, never SdkUnknown.
         */
        fun values(): List<LdapsStatus> = listOf(
            Disabled,
            Enabled,
            EnableFailed,
            Enabling,
        )
    }
}
