package aws.sdk.kotlin.services.directoryservice.model

/**
 * A region a directory is replicated to.
 */
public class RegionDescription private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The name of the region. */
    public val regionName: String? = builder.regionName

    /** Whether the region is the primary region or an additional one. */
    public val regionType: RegionType? = builder.regionType

    /**
     * There is no invoke factory here, and build is internal, so only code in this module can
     * create instances.
     */
    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The name of the region. */
        public var regionName: String? = null

        /** Whether the region is the primary region or an additional one. */
        public var regionType: RegionType? = null

        /**
         * Unset fields, regionType included, stay null rather than defaulting to Primary.
         */
        @PublishedApi
        internal fun build(): RegionDescription = RegionDescription(this)
    }
}
