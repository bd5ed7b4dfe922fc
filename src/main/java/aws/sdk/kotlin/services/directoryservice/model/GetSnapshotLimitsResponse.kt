package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of GetSnapshotLimits.
 */
public class GetSnapshotLimitsResponse private constructor(builder: Builder) {
    /** The manual snapshot limits of the directory. */
    public val snapshotLimits: SnapshotLimits? = builder.snapshotLimits

    /**
     * No companion factory is declared. snapshotLimits is null when the builder never set it.
     */
    public class Builder {
        /** The manual snapshot limits of the directory. */
        public var snapshotLimits: SnapshotLimits? = null

        @PublishedApi
        internal fun build(): GetSnapshotLimitsResponse = GetSnapshotLimitsResponse(this)
    }
}
