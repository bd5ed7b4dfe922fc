package aws.sdk.kotlin.services.directoryservice.model

/**
 * Registers a certificate for secure LDAP or client certificate authentication.
 */
public class RegisterCertificateRequest private constructor(builder: Builder) {
    /** The certificate in PEM form, given as a string. */
    public val certificateData: String? = builder.certificateData

    /** Client certificate authentication settings; used when the type is ClientCertAuth. */
    public val clientCertAuthSettings: ClientCertAuthSettings? = builder.clientCertAuthSettings

    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** What the certificate is used for. */
    public val type: CertificateType? = builder.type

    /**
     * Builds in one step, as in RegisterCertificateRequest { directoryId = ...; type = ... }.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RegisterCertificateRequest = Builder().apply(block).build()
    }

    /**
     * Nothing ties clientCertAuthSettings to type; build accepts the settings with any type, or
     * with none.
     */
    public class Builder {
        /** The certificate in PEM form, given as a string. */
        public var certificateData: String? = null

        /** Client certificate authentication settings; used when the type is ClientCertAuth. */
        public var clientCertAuthSettings: ClientCertAuthSettings? = null

        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** What the certificate is used for. */
        public var type: CertificateType? = null

        /**
         * certificateData is kept as the given string; build neither parses nor checks the PEM
         * text.
         */
        @PublishedApi
        internal fun build(): RegisterCertificateRequest = RegisterCertificateRequest(this)
    }
}
