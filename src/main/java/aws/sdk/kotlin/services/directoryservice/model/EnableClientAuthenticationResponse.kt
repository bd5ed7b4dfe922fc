package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of EnableClientAuthentication; it has no members.
 */
public class EnableClientAuthenticationResponse private constructor(builder: Builder) {
    /**
     * Holds no fields. build returns an empty response.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): EnableClientAuthenticationResponse = EnableClientAuthenticationResponse(this)
    }
}
