package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of RegisterCertificate.
 */
public class RegisterCertificateResponse private constructor(builder: Builder) {
    /** The identifier of the registered certificate. */
    public val certificateId: String? = builder.certificateId

    /**
     * With no invoke factory and an internal build, only code in this module creates responses.
     */
    public class Builder {
        /** The identifier of the registered certificate. */
        public var certificateId: String? = null

        @PublishedApi
        internal fun build(): RegisterCertificateResponse = RegisterCertificateResponse(this)
    }
}
