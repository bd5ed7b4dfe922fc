package aws.sdk.kotlin.services.directoryservice.model

/**
 * Stops sharing a directory with an account.
 */
public class UnshareDirectoryRequest private constructor(builder: Builder) {
    /** The identifier of the directory to stop sharing. */
    public val directoryId: String? = builder.directoryId

    /** The account the directory stops being shared with. */
    public val unshareTarget: UnshareTarget? = builder.unshareTarget

    /**
     * Lets callers write UnshareDirectoryRequest { directoryId = "d-1" }. The block runs on a
     * fresh Builder, and build() is called once after it.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UnshareDirectoryRequest = Builder().apply(block).build()
    }

    /**
     * Both members start null, and build() does not check them. The request reads each value once,
     * so later builder changes do not reach a request already built.
     */
    public class Builder {
        /** The identifier of the directory to stop sharing. */
        public var directoryId: String? = null

        /** The account the directory stops being shared with. */
        public var unshareTarget: UnshareTarget? = null

        @PublishedApi
        internal fun build(): UnshareDirectoryRequest = UnshareDirectoryRequest(this)
    }
}
