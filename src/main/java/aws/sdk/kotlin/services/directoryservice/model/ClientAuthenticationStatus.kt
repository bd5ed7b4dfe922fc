/*
 * Turns the client authentication status string into one of a closed set of singleton cases,
 * keeping any unrecognized string in an SdkUnknown case instead of failing. Each case returns the
 * raw string from both value and toString, so decoding with fromValue and reading value back gives
 * the same text.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * Indicates whether client authentication is enabled or disabled for the specified directory.
 */
public sealed class ClientAuthenticationStatus {
    public abstract val value: kotlin.String

    public companion object {
        /**
         * Matching is exact and case-sensitive: "enabled" yields SdkUnknown("enabled"), not
         * Enabled.
         */
        public fun fromValue(str: kotlin.String): ClientAuthenticationStatus = when (str) {
                "Disabled" -> Disabled
                "Enabled" -> Enabled
                else ->
                SdkUnknown(str)
                }

        /**
         * Lists only the known cases, never any SdkUnknown value.
         */
        public fun values(): List<ClientAuthenticationStatus> = listOf(
            Disabled,
            Enabled,
            )
        }

        public object Disabled : ClientAuthenticationStatus() {
            override val value: kotlin.String = "Disabled"

            override fun toString(): String = value
        }

        public object Enabled : ClientAuthenticationStatus() {
            override val value: kotlin.String = "Enabled"

            override fun toString(): String = value
        }

        public data class SdkUnknown(override val value: kotlin.String) : ClientAuthenticationStatus() {
            override fun toString(): String = value

        override fun hashCode(): kotlin.Int = value.hashCode()

        /**
         * Two SdkUnknown instances are equal when their strings match, so separate fromValue("X")
         * calls compare equal although each makes a new object.
         */
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is SdkUnknown) return false

            if (value != other.value) return false

            return true
        }
    }
}
