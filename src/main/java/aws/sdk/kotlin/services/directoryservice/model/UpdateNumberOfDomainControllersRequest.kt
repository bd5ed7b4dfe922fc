package aws.sdk.kotlin.services.directoryservice.model

/**
 * Adds or removes domain controllers of a directory.
 */
public class UpdateNumberOfDomainControllersRequest private constructor(builder: Builder) {
    /** The number of domain controllers the directory should have. Always sent; 0 when unset. */
    public val desiredNumber: Int = builder.desiredNumber

    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /**
     * Example: UpdateNumberOfDomainControllersRequest { directoryId = "d-1"; desiredNumber = 3 }
     * builds a request for three controllers.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateNumberOfDomainControllersRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The number of domain controllers the directory should have. Always sent; 0 when unset. */
        public var desiredNumber: Int = 0

        /** The identifier of the directory. */
        public var directoryId: String? = null

        /**
         * desiredNumber is an Int copied by value, so changing the builder after build() leaves
         * the request at the number it had.
         */
        @PublishedApi
        internal fun build(): UpdateNumberOfDomainControllersRequest = UpdateNumberOfDomainControllersRequest(this)
    }
}
