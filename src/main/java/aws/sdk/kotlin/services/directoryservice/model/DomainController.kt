package aws.sdk.kotlin.services.directoryservice.model

/**
 * A domain controller of a directory.
 */
public class DomainController private constructor(builder: Builder) {
    /** The identifier of the domain controller. */
    public val domainControllerId: String? = builder.domainControllerId

    /** The directory the domain controller belongs to. */
    public val directoryId: String? = builder.directoryId

    /** The address of the domain controller. */
    public val dnsIpAddr: String? = builder.dnsIpAddr

    /** The subnet the domain controller is in. */
    public val subnetId: String? = builder.subnetId

    /** The availability zone of the domain controller. */
    public val availabilityZone: String? = builder.availabilityZone

    /**
     * Unlike the request types, there is no companion invoke, so only code in this module can
     * create one through build.
     */
    public class Builder {
        /** The identifier of the domain controller. */
        public var domainControllerId: String? = null

        /** The directory the domain controller belongs to. */
        public var directoryId: String? = null

        /** The address of the domain controller. */
        public var dnsIpAddr: String? = null

        /** The subnet the domain controller is in. */
        public var subnetId: String? = null

        /** The availability zone of the domain controller. */
        public var availabilityZone: String? = null

        /**
         * Each of the five fields is null unless set. Nothing here checks that subnetId and
         * availabilityZone agree.
         */
        @PublishedApi
        internal fun build(): DomainController = DomainController(this)
    }
}
