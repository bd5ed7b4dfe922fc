package aws.sdk.kotlin.services.directoryservice.model

/**
 * Lists the schema extensions applied to a directory.
 */
public class ListSchemaExtensionsRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The largest number of items to return in one page. */
    public val limit: Int? = builder.limit

    /** The pagination token from the previous page, or null for the first page. */
    public val nextToken: String? = builder.nextToken

    /**
     * Start with nextToken null, then pass each response's nextToken unchanged to fetch the next
     * page.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListSchemaExtensionsRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The largest number of items to return in one page. */
        public var limit: Int? = null

        /** The pagination token from the previous page, or null for the first page. */
        public var nextToken: String? = null

        /**
         * limit is an Int? with no range check here. Null means no limit was set.
         */
        @PublishedApi
        internal fun build(): ListSchemaExtensionsRequest = ListSchemaExtensionsRequest(this)
    }
}
