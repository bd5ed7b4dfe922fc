package aws.sdk.kotlin.services.directoryservice.model

/**
 * Updates the RADIUS server settings of a directory.
 */
public class UpdateRadiusRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The RADIUS server settings to apply. */
    public val radiusSettings: RadiusSettings? = builder.radiusSettings

    /**
     * Example: UpdateRadiusRequest { directoryId = "d-1"; radiusSettings = settings }.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateRadiusRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The RADIUS server settings to apply. */
        public var radiusSettings: RadiusSettings? = null

        /**
         * Only the reference to radiusSettings is copied, so the request and the builder share one
         * RadiusSettings object.
         */
        @PublishedApi
        internal fun build(): UpdateRadiusRequest = UpdateRadiusRequest(this)
    }
}
