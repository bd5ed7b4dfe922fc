package aws.sdk.kotlin.services.directoryservice.model

/**
 * The direction of a trust relationship.
 */
sealed class TrustDirection {
    /**
     * Wire strings contain spaces and a colon, e.g. "One-Way: Outgoing"; matching is exact, so
     * "One-Way:Outgoing" becomes SdkUnknown.
     */
    abstract val value: kotlin.String

    object OneWayOutgoing : TrustDirection() {
        override val value: kotlin.String = "One-Way: Outgoing"
        override fun toString(): kotlin.String = value
    }

    object OneWayIncoming : TrustDirection() {
        override val value: kotlin.String = "One-Way: Incoming"
        override fun toString(): kotlin.String = value
    }

    object TwoWay : TrustDirection() {
        override val value: kotlin.String = "Two-Way"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : TrustDirection() {
        override fun toString(): kotlin.String = value
    }

    /**
     * A new direction needs a branch here, or it parses as SdkUnknown.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): TrustDirection = when (str) {
            "One-Way: Outgoing" -> OneWayOutgoing
            "One-Way: Incoming" -> OneWayIncoming
            "Two-Way" -> TwoWay
            else -> SdkUnknown(str)
        }
    }
}
