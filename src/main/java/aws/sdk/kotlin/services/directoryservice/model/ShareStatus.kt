/*
 * Maps share-state strings from the service to singleton objects and back: fromValue turns a
 * string into the matching object or an SdkUnknown wrapper, and each variant's value and toString
 * return the original string. Because the named states are objects they compare by identity, while
 * SdkUnknown, being a data class, compares by its string.
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The state of a directory share.
 */
sealed class ShareStatus {
    /**
     * The exact wire string; fromValue(x.value) returns x for each named object.
     */
    abstract val value: kotlin.String

    /**
     * Each variant's toString returns value, so string templates print the wire string rather than
     * a class name.
     */
    object Shared : ShareStatus() {
        override val value: kotlin.String = "Shared"
        override fun toString(): kotlin.String = value
    }

    object PendingAcceptance : ShareStatus() {
        override val value: kotlin.String = "PendingAcceptance"
        override fun toString(): kotlin.String = value
    }

    object Rejected : ShareStatus() {
        override val value: kotlin.String = "Rejected"
        override fun toString(): kotlin.String = value
    }

    object Rejecting : ShareStatus() {
        override val value: kotlin.String = "Rejecting"
        override fun toString(): kotlin.String = value
    }

    object RejectFailed : ShareStatus() {
        override val value: kotlin.String = "RejectFailed"
        override fun toString(): kotlin.String = value
    }

    object Sharing : ShareStatus() {
        override val value: kotlin.String = "Sharing"
        override fun toString(): kotlin.String = value
    }

    object ShareFailed : ShareStatus() {
        override val value: kotlin.String = "ShareFailed"
        override fun toString(): kotlin.String = value
    }

    object Deleted : ShareStatus() {
        override val value: kotlin.String = "Deleted"
        override fun toString(): kotlin.String = value
    }

    object Deleting : ShareStatus() {
        override val value: kotlin.String = "Deleting"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : ShareStatus() {
        override fun toString(): kotlin.String = value
    }

    /**
     * A new state must be added both as an object and as a branch here, or its string parses as
     * SdkUnknown.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): ShareStatus = when (str) {
            "Shared" -> Shared
            "PendingAcceptance" -> PendingAcceptance
            "Rejected" -> Rejected
            "Rejecting" -> Rejecting
            "RejectFailed" -> RejectFailed
            "Sharing" -> Sharing
            "ShareFailed" -> ShareFailed
            "Deleted" -> Deleted
            "Deleting" -> Deleting
            else -> SdkUnknown(str)
        }
    }
}
