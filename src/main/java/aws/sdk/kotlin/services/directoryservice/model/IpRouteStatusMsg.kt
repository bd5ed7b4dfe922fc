/*
 * Converts the wire text for an IP route's status to one of six singleton objects, or wraps any
 * other string in SdkUnknown. The value property and toString both return that text. As a result,
 * fromValue(x.value) gives back an equal instance for each named object, and for any SdkUnknown
 * holding an unrecognised string.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * Added or removed state of the address block.
 */
sealed class IpRouteStatusMsg {
    /**
     * The exact wire text. Each named object fixes it, while SdkUnknown carries whatever string it
     * was built from.
     */
    abstract val value: kotlin.String

    object Added : IpRouteStatusMsg() {
        override val value: kotlin.String = "Added"
        override fun toString(): kotlin.String = value
    }

    /**
     * Indicates that the specified address block is being added.
     */
    object Adding : IpRouteStatusMsg() {
        override val value: kotlin.String = "Adding"
        override fun toString(): kotlin.String = value
    }

    object AddFailed : IpRouteStatusMsg() {
        override val value: kotlin.String = "AddFailed"
        override fun toString(): kotlin.String = value
    }

    object Removed : IpRouteStatusMsg() {
        override val value: kotlin.String = "Removed"
        override fun toString(): kotlin.String = value
    }

    object RemoveFailed : IpRouteStatusMsg() {
        override val value: kotlin.String = "RemoveFailed"
        override fun toString(): kotlin.String = value
    }

    /**
     * Indicates that the specified address block is being removed.
     */
    object Removing : IpRouteStatusMsg() {
        override val value: kotlin.String = "Removing"
        override fun toString(): kotlin.String = value
    }

    /**
     * As a data class, two SdkUnknown values are equal when their strings match, e.g.
     * SdkUnknown("Pending") == SdkUnknown("Pending"), but an SdkUnknown never equals a named
     * object.
     */
    data class SdkUnknown(override val value: kotlin.String) : IpRouteStatusMsg() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "added" becomes SdkUnknown("added") rather than
         * Added, and parsing never fails.
         */
        fun fromValue(str: kotlin.String): IpRouteStatusMsg = when (str) {
            "Removed" -> Removed
            "RemoveFailed" -> RemoveFailed
            "Removing" -> Removing
            "Added" -> Added
            "AddFailed" -> AddFailed
            "Adding" -> Adding
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the six named states in declaration order; SdkUnknown is left out because its
         * values are open-ended.
         */
        fun values(): List<IpRouteStatusMsg> = listOf(
            Added,
            Adding,
            AddFailed,
            Removed,
            RemoveFailed,
            Removing,
        )
    }
}
