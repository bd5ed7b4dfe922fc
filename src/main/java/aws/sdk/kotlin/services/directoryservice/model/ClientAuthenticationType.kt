/*
 * Turns the client authentication type string into a sealed set of cases, where SmartCard is the
 * only known case and any other string is kept in an SdkUnknown holding it. Each case returns its
 * raw string from both value and toString, so decoding and reading value back round-trips the
 * text.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The type of client authentication for the specified directory.
 */
public sealed class ClientAuthenticationType {
    public abstract val value: kotlin.String

    public companion object {
        /**
         * Exact match only: "smartcard" becomes SdkUnknown("smartcard").
         */
        public fun fromValue(str: kotlin.String): ClientAuthenticationType = when (str) {
                "SmartCard" -> SmartCard
                else ->
                SdkUnknown(str)
                }

        public fun values(): List<ClientAuthenticationType> = listOf(
            SmartCard,
            )
        }

        public object SmartCard : ClientAuthenticationType() {
            override val value: kotlin.String = "SmartCard"

            override fun toString(): String = value
        }

        public data class SdkUnknown(override val value: kotlin.String) : ClientAuthenticationType() {
            override fun toString(): String = value

        override fun hashCode(): kotlin.Int = value.hashCode()

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is SdkUnknown) return false

            if (value != other.value) return false

            return true
        }
    }
}
