package aws.sdk.kotlin.services.directoryservice.model

/**
 * Creates an alias for a directory; the alias cannot be changed later.
 */
public class CreateAliasRequest private constructor(builder: Builder) {
    /** The alias to give the directory's access URL. */
    public val alias: String? = builder.alias

    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    public companion object {
        /**
         * Runs the block once on a fresh Builder; alias and directoryId stay null if the block
         * leaves them unset.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateAliasRequest = Builder().apply(block).build()
    }

    /**
     * build() checks nothing, so an empty request can be built and sent.
     */
    public class Builder {
        /** The alias to give the directory's access URL. */
        public var alias: String? = null

        /** The identifier of the directory. */
        public var directoryId: String? = null

        @PublishedApi
        internal fun build(): CreateAliasRequest = CreateAliasRequest(this)
    }
}
