package aws.sdk.kotlin.services.directoryservice.model

/**
 * Links a directory to a topic so that its status changes are published there.
 */
public class RegisterEventTopicRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The name of the topic that receives the directory's status messages. */
    public val topicName: String? = builder.topicName

    /**
     * Applies the block to a new Builder, then builds; fields the block leaves alone stay null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RegisterEventTopicRequest = Builder().apply(block).build()
    }

    /**
     * build checks neither field, so a request without directoryId or topicName still builds.
     */
    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The name of the topic that receives the directory's status messages. */
        public var topicName: String? = null

        @PublishedApi
        internal fun build(): RegisterEventTopicRequest = RegisterEventTopicRequest(this)
    }
}
