package aws.sdk.kotlin.services.directoryservice.model

/**
 * Describes the domain controllers of a directory.
 */
public class DescribeDomainControllersRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The identifiers of the domain controllers to describe; null describes all of them. */
    public val domainControllerIds: List<String>? = builder.domainControllerIds

    /** The largest number of items to return in one page. */
    public val limit: Int? = builder.limit

    /** The pagination token from the previous page, or null for the first page. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Each invoke creates a separate builder, so requests built for successive pages share no
         * state.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeDomainControllersRequest = Builder().apply(block).build()
    }

    /**
     * limit is not checked here, so zero, negative or very large values are stored as given. An
     * empty domainControllerIds list is stored as empty, not turned into null.
     */
    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The identifiers of the domain controllers to describe; null describes all of them. */
        public var domainControllerIds: List<String>? = null

        /** The largest number of items to return in one page. */
        public var limit: Int? = null

        /** The pagination token from the previous page, or null for the first page. */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeDomainControllersRequest = DescribeDomainControllersRequest(this)
    }
}
