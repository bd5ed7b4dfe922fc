package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of ListSchemaExtensions.
 */
public class ListSchemaExtensionsResponse private constructor(builder: Builder) {
    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /** The schema extensions applied to the directory. */
    public val schemaExtensionsInfo: List<SchemaExtensionInfo>? = builder.schemaExtensionsInfo

    /**
     * A null nextToken marks the last page. schemaExtensionsInfo may also be null if unset, so
     * callers check both.
     */
    public class Builder {
        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        /** The schema extensions applied to the directory. */
        public var schemaExtensionsInfo: List<SchemaExtensionInfo>? = null

        @PublishedApi
        internal fun build(): ListSchemaExtensionsResponse = ListSchemaExtensionsResponse(this)
    }
}
