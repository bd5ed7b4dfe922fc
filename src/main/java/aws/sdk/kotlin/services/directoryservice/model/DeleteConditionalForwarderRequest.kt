package aws.sdk.kotlin.services.directoryservice.model

/**
 * Deletes a conditional forwarder of the directory.
 */
public class DeleteConditionalForwarderRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The fully qualified domain name the forwarder was set up for. */
    public val remoteDomainName: String? = builder.remoteDomainName

    public companion object {
        /**
         * For example, DeleteConditionalForwarderRequest { directoryId = "d-1"; remoteDomainName =
         * "example.com" } sets both members; omitting either leaves it null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteConditionalForwarderRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The fully qualified domain name the forwarder was set up for. */
        public var remoteDomainName: String? = null

        /**
         * Reads both fields once, so later builder changes do not reach the built request.
         */
        @PublishedApi
        internal fun build(): DeleteConditionalForwarderRequest = DeleteConditionalForwarderRequest(this)
    }
}
