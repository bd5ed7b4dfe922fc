package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of CreateAlias.
 */
public class CreateAliasResponse private constructor(builder: Builder) {
    /** The alias that was set. */
    public val alias: String? = builder.alias

    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /**
     * Responses have no companion invoke, so instances come only from this builder. The private
     * constructor reads each field once.
     */
    public class Builder {
        /** The alias that was set. */
        public var alias: String? = null

        /** The identifier of the directory. */
        public var directoryId: String? = null

        @PublishedApi
        internal fun build(): CreateAliasResponse = CreateAliasResponse(this)
    }
}
