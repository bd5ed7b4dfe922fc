package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of RegisterEventTopic; it has no members.
 */
public class RegisterEventTopicResponse private constructor(builder: Builder) {
    /**
     * Has no fields, so every built instance carries no data.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): RegisterEventTopicResponse = RegisterEventTopicResponse(this)
    }
}
