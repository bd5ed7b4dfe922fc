package aws.sdk.kotlin.services.directoryservice.model

/**
 * Summary information about a certificate registered with a directory.
 */
public class CertificateInfo private constructor(builder: Builder) {
    /** The identifier of the certificate. */
    public val certificateId: String? = builder.certificateId

    /** The common name of the certificate. */
    public val commonName: String? = builder.commonName

    /** What the certificate is used for. */
    public val type: CertificateType? = builder.type

    /**
     * Every field starts null and stays null unless set before build(), so readers of
     * CertificateInfo must handle each one missing.
     */
    public class Builder {
        /** The identifier of the certificate. */
        public var certificateId: String? = null

        /** The common name of the certificate. */
        public var commonName: String? = null

        /** What the certificate is used for. */
        public var type: CertificateType? = null

        /**
         * No field is checked, so an empty CertificateInfo can be built.
         */
        @PublishedApi
        internal fun build(): CertificateInfo = CertificateInfo(this)
    }
}
