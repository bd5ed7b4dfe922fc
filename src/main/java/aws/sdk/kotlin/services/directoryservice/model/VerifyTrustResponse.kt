package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of VerifyTrust.
 */
public class VerifyTrustResponse private constructor(builder: Builder) {
    /** The identifier of the trust relationship that was checked. */
    public val trustId: String? = builder.trustId

    /**
     * trustId stays null unless set before build(). Nothing here compares it with the trustId that
     * was requested.
     */
    public class Builder {
        /** The identifier of the trust relationship that was checked. */
        public var trustId: String? = null

        @PublishedApi
        internal fun build(): VerifyTrustResponse = VerifyTrustResponse(this)
    }
}
