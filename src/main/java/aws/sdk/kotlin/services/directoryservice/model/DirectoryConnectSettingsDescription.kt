package aws.sdk.kotlin.services.directoryservice.model

/**
 * The connection settings of a connector directory, as the service reports them.
 */
public class DirectoryConnectSettingsDescription private constructor(builder: Builder) {
    /** The availability zones of the connector. */
    public val availabilityZones: List<String>? = builder.availabilityZones

    /** The addresses of the connector servers. */
    public val connectIps: List<String>? = builder.connectIps

    /** The subnets of the connector. */
    public val subnetIds: List<String>? = builder.subnetIds

    /** The on-premises user name the connector uses. */
    public val customerUserName: String? = builder.customerUserName

    /** The security group of the connector. */
    public val securityGroupId: String? = builder.securityGroupId

    /** The VPC the connector is in. */
    public val vpcId: String? = builder.vpcId

    /**
     * There is no companion invoke, so outside code can fill a Builder but cannot call the
     * internal build. Only module code and published inline functions create instances.
     */
    public class Builder {
        /** The availability zones of the connector. */
        public var availabilityZones: List<String>? = null

        /** The addresses of the connector servers. */
        public var connectIps: List<String>? = null

        /** The subnets of the connector. */
        public var subnetIds: List<String>? = null

        /** The on-premises user name the connector uses. */
        public var customerUserName: String? = null

        /** The security group of the connector. */
        public var securityGroupId: String? = null

        /** The VPC the connector is in. */
        public var vpcId: String? = null

        /**
         * Each member is read once from the builder. connectIps and availabilityZones may be null
         * independently of each other and of vpcId.
         */
        @PublishedApi
        internal fun build(): DirectoryConnectSettingsDescription = DirectoryConnectSettingsDescription(this)
    }
}
