package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of CreateTrust.
 */
public class CreateTrustResponse private constructor(builder: Builder) {
    /** The identifier of the new trust relationship. */
    public val trustId: String? = builder.trustId

    public class Builder {
        /** The identifier of the new trust relationship. */
        public var trustId: String? = null

        /**
         * trustId is whatever the builder held when this ran, or null if it was never set.
         */
        @PublishedApi
        internal fun build(): CreateTrustResponse = CreateTrustResponse(this)
    }
}
