package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of CreateLogSubscription; it has no members.
 */
public class CreateLogSubscriptionResponse private constructor(builder: Builder) {
    /**
     * With no members, every built instance carries no data.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): CreateLogSubscriptionResponse = CreateLogSubscriptionResponse(this)
    }
}
