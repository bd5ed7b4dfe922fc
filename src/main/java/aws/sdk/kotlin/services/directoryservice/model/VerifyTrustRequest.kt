package aws.sdk.kotlin.services.directoryservice.model

/**
 * Checks that a trust relationship works.
 */
public class VerifyTrustRequest private constructor(builder: Builder) {
    /** The identifier of the trust relationship. */
    public val trustId: String? = builder.trustId

    /**
     * Example: VerifyTrustRequest { trustId = "t-1" }. Leaving the block empty gives a request
     * with a null trustId.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): VerifyTrustRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the trust relationship. */
        public var trustId: String? = null

        @PublishedApi
        internal fun build(): VerifyTrustRequest = VerifyTrustRequest(this)
    }
}
