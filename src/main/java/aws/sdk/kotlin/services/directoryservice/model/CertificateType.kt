package aws.sdk.kotlin.services.directoryservice.model

/**
 * What a registered certificate is used for.
 */
sealed class CertificateType {
    abstract val value: kotlin.String

    object ClientCertAuth : CertificateType() {
        override val value: kotlin.String = "ClientCertAuth"
        override fun toString(): kotlin.String = value
    }

    object ClientLdaps : CertificateType() {
        /**
         * The wire value is "ClientLDAPS" in capitals while the Kotlin name is ClientLdaps;
         * fromValue must match the wire form.
         */
        override val value: kotlin.String = "ClientLDAPS"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : CertificateType() {
        override fun toString(): kotlin.String = value
    }

    /**
     * fromValue("clientldaps") gives SdkUnknown("clientldaps"), not ClientLdaps. value returns the
     * original string for known and unknown entries alike.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): CertificateType = when (str) {
            "ClientCertAuth" -> ClientCertAuth
            "ClientLDAPS" -> ClientLdaps
            else -> SdkUnknown(str)
        }
    }
}
