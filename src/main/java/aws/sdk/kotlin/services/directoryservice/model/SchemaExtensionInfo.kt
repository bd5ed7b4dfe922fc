package aws.sdk.kotlin.services.directoryservice.model

/**
 * A schema extension applied to a directory.
 */
public class SchemaExtensionInfo private constructor(builder: Builder) {
    /** The directory the extension is applied to. */
    public val directoryId: String? = builder.directoryId

    /** The identifier of the schema extension. */
    public val schemaExtensionId: String? = builder.schemaExtensionId

    /** The description of the schema extension. */
    public val description: String? = builder.description

    /**
     * No invoke factory and an internal build, so only this module creates these; every field may
     * be null, as build checks none.
     */
    public class Builder {
        /** The directory the extension is applied to. */
        public var directoryId: String? = null

        /** The identifier of the schema extension. */
        public var schemaExtensionId: String? = null

        /** The description of the schema extension. */
        public var description: String? = null

        @PublishedApi
        internal fun build(): SchemaExtensionInfo = SchemaExtensionInfo(this)
    }
}
