package aws.sdk.kotlin.services.directoryservice.model

/**
 * The manual snapshot limits of a directory.
 */
public class SnapshotLimits private constructor(builder: Builder) {
    /** How many manual snapshots the directory may have. */
    public val manualSnapshotsLimit: Int? = builder.manualSnapshotsLimit

    /** How many manual snapshots the directory has. */
    public val manualSnapshotsCurrentCount: Int? = builder.manualSnapshotsCurrentCount

    /** Whether the manual snapshot limit has been reached. */
    public val manualSnapshotsLimitReached: Boolean? = builder.manualSnapshotsLimitReached

    /**
     * No invoke factory. manualSnapshotsLimitReached is stored as given, not computed; with limit
     * 5 and count 5 it can still be false or null if so set.
     */
    public class Builder {
        /** How many manual snapshots the directory may have. */
        public var manualSnapshotsLimit: Int? = null

        /** How many manual snapshots the directory has. */
        public var manualSnapshotsCurrentCount: Int? = null

        /** Whether the manual snapshot limit has been reached. */
        public var manualSnapshotsLimitReached: Boolean? = null

        @PublishedApi
        internal fun build(): SnapshotLimits = SnapshotLimits(this)
    }
}
