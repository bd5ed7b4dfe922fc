package aws.sdk.kotlin.services.directoryservice.model

/**
 * Removes IP routes from a directory.
 */
public class RemoveIpRoutesRequest private constructor(builder: Builder) {
    /** The IP address blocks, in CIDR notation, of the routes to remove. */
    public val cidrIps: List<String>? = builder.cidrIps

    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RemoveIpRoutesRequest = Builder().apply(block).build()
    }

    /**
     * cidrIps is kept as given; build does not check the CIDR text, and an empty or null list is
     * accepted, as is a null directoryId.
     */
    public class Builder {
        /** The IP address blocks, in CIDR notation, of the routes to remove. */
        public var cidrIps: List<String>? = null

        /** The identifier of the directory. */
        public var directoryId: String? = null

        @PublishedApi
        internal fun build(): RemoveIpRoutesRequest = RemoveIpRoutesRequest(this)
    }
}
