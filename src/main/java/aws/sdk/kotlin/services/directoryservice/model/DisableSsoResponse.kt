package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DisableSso; it has no members.
 */
public class DisableSsoResponse private constructor(builder: Builder) {
    /**
     * Holds no fields. build returns an empty response.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): DisableSsoResponse = DisableSsoResponse(this)
    }
}
