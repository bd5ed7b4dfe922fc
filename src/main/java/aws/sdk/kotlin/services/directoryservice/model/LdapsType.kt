/*
 * Parses the LDAP security type: "Client" maps to the Client object, and any other string is kept
 * as SdkUnknown, whose value returns it unchanged.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The type of LDAP security enabled for the directory.
 */
sealed class LdapsType {
    abstract val value: kotlin.String

    object Client : LdapsType() {
        override val value: kotlin.String = "Client"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : LdapsType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        fun fromValue(str: kotlin.String): LdapsType = when (str) {
            "Client" -> Client
            else -> SdkUnknown(str)
        }

        /**
         * Returns a one-element list, since Client is the only named type.
         */
        fun values(): List<LdapsType> = listOf(
            Client,
        )
    }
}
