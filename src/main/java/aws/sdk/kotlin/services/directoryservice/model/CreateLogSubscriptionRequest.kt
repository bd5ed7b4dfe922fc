package aws.sdk.kotlin.services.directoryservice.model

/**
 * Sends the directory's security logs to a log group.
 */
public class CreateLogSubscriptionRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The name of the log group that receives the directory's security logs. */
    public val logGroupName: String? = builder.logGroupName

    public companion object {
        /**
         * The request holds only what the block assigned. Omitting directoryId or logGroupName
         * gives null members, not an exception.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateLogSubscriptionRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The name of the log group that receives the directory's security logs. */
        public var logGroupName: String? = null

        /**
         * Published so inline callers can reach it, which makes its signature part of the binary
         * interface.
         */
        @PublishedApi
        internal fun build(): CreateLogSubscriptionRequest = CreateLogSubscriptionRequest(this)
    }
}
