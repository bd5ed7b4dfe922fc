/*
 * Models a directory's lifecycle stage as a closed set of singleton cases plus an SdkUnknown
 * wrapper, so every string the service sends maps to some DirectoryStage. Each case stores its
 * wire string in value, and toString returns that same string, so printing a stage gives exactly
 * what fromValue accepts. For named cases the round trip holds: fromValue(Active.value) returns
 * Active, and fromValue("Paused") returns SdkUnknown("Paused").
 */
package aws.sdk.kotlin.services.directoryservice.model

/**
 * The lifecycle stage of a directory.
 */
sealed class DirectoryStage {
    /**
     * A new case needs both its own value here and a branch in fromValue; otherwise fromValue
     * turns its string into SdkUnknown.
     */
    abstract val value: kotlin.String

    /**
     * Named stages are singletons, so == and when branches match them by identity.
     */
    object Requested : DirectoryStage() {
        override val value: kotlin.String = "Requested"
        override fun toString(): kotlin.String = value
    }

    object Creating : DirectoryStage() {
        override val value: kotlin.String = "Creating"
        override fun toString(): kotlin.String = value
    }

    object Created : DirectoryStage() {
        override val value: kotlin.String = "Created"
        override fun toString(): kotlin.String = value
    }

    object Active : DirectoryStage() {
        override val value: kotlin.String = "Active"
        override fun toString(): kotlin.String = value
    }

    object Inoperable : DirectoryStage() {
        override val value: kotlin.String = "Inoperable"
        override fun toString(): kotlin.String = value
    }

    object Impaired : DirectoryStage() {
        override val value: kotlin.String = "Impaired"
        override fun toString(): kotlin.String = value
    }

    object Restoring : DirectoryStage() {
        override val value: kotlin.String = "Restoring"
        override fun toString(): kotlin.String = value
    }

    object RestoreFailed : DirectoryStage() {
        override val value: kotlin.String = "RestoreFailed"
        override fun toString(): kotlin.String = value
    }

    object Deleting : DirectoryStage() {
        override val value: kotlin.String = "Deleting"
        override fun toString(): kotlin.String = value
    }

    object Deleted : DirectoryStage() {
        override val value: kotlin.String = "Deleted"
        override fun toString(): kotlin.String = value
    }

    object Failed : DirectoryStage() {
        override val value: kotlin.String = "Failed"
        override fun toString(): kotlin.String = value
    }

    /**
     * Any value the service sends that this version does not name.
     */
    data class SdkUnknown(override val value: kotlin.String) : DirectoryStage() {
        /**
         * Being a data class, SdkUnknown("X") equals another SdkUnknown("X"), even though each
         * fromValue call builds a new instance.
         */
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        fun fromValue(str: kotlin.String): DirectoryStage = when (str) {
            "Requested" -> Requested
            "Creating" -> Creating
            "Created" -> Created
            "Active" -> Active
            "Inoperable" -> Inoperable
            "Impaired" -> Impaired
            "Restoring" -> Restoring
            "RestoreFailed" -> RestoreFailed
            "Deleting" -> Deleting
            "Deleted" -> Deleted
            "Failed" -> Failed
            else -> SdkUnknown(str)
        }
    }
}
