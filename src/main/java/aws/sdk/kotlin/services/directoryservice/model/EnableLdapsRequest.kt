package aws.sdk.kotlin.services.directoryservice.model

/**
 * Turns on secure LDAP for a directory.
 */
public class EnableLdapsRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The LDAP security type to turn on. */
    public val type: LdapsType? = builder.type

    /**
     * Builds from the block. directoryId and type stay null unless set, with no checks here.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnableLdapsRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The LDAP security type to turn on. */
        public var type: LdapsType? = null

        @PublishedApi
        internal fun build(): EnableLdapsRequest = EnableLdapsRequest(this)
    }
}
