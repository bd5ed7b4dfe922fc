package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DisableClientAuthentication; it has no members.
 */
public class DisableClientAuthenticationResponse private constructor(builder: Builder) {
    /**
     * Holds no fields. build returns an empty response.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): DisableClientAuthenticationResponse = DisableClientAuthenticationResponse(this)
    }
}
