package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of EnableLdaps; it has no members.
 */
public class EnableLdapsResponse private constructor(builder: Builder) {
    /**
     * Holds no fields. build returns an empty response.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): EnableLdapsResponse = EnableLdapsResponse(this)
    }
}
