package aws.sdk.kotlin.services.directoryservice.model

/**
 * The protocol a RADIUS server uses to authenticate users.
 */
sealed class RadiusAuthenticationProtocol {
    /**
     * The wire strings differ from the object names, for example MsChapv1 is "MS-CHAPv1", so
     * serialize value, not the class name.
     */
    abstract val value: kotlin.String

    object Pap : RadiusAuthenticationProtocol() {
        override val value: kotlin.String = "PAP"
        override fun toString(): kotlin.String = value
    }

    object Chap : RadiusAuthenticationProtocol() {
        override val value: kotlin.String = "CHAP"
        override fun toString(): kotlin.String = value
    }

    object MsChapv1 : RadiusAuthenticationProtocol() {
        override val value: kotlin.String = "MS-CHAPv1"
        override fun toString(): kotlin.String = value
    }

    object MsChapv2 : RadiusAuthenticationProtocol() {
        override val value: kotlin.String = "MS-CHAPv2"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : RadiusAuthenticationProtocol() {
        /**
         * Keeps the raw string, so a protocol this version does not name passes through unchanged.
         */
        override fun toString(): kotlin.String = value
    }

    /**
     * "pap" or "MS-CHAPV2" do not match any branch, so each becomes SdkUnknown rather than Pap or
     * MsChapv2.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): RadiusAuthenticationProtocol = when (str) {
            "PAP" -> Pap
            "CHAP" -> Chap
            "MS-CHAPv1" -> MsChapv1
            "MS-CHAPv2" -> MsChapv2
            else -> SdkUnknown(str)
        }
    }
}
