package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DeleteConditionalForwarder; it has no members.
 */
public class DeleteConditionalForwarderResponse private constructor(builder: Builder) {
    /**
     * There are no fields, so build returns an empty result object each time.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): DeleteConditionalForwarderResponse = DeleteConditionalForwarderResponse(this)
    }
}
