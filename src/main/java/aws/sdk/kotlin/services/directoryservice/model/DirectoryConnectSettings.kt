package aws.sdk.kotlin.services.directoryservice.model

/**
 * How a connector directory reaches the customer's on-premises directory.
 */
public class DirectoryConnectSettings private constructor(builder: Builder) {
    /** The VPC the connector is created in. */
    public val vpcId: String? = builder.vpcId

    /** The subnets for the connector. */
    public val subnetIds: List<String>? = builder.subnetIds

    /** The DNS server addresses of the on-premises directory. */
    public val customerDnsIps: List<String>? = builder.customerDnsIps

    /** The on-premises user name the connector uses. */
    public val customerUserName: String? = builder.customerUserName

    public companion object {
        /**
         * Unlike DirectoryConnectSettingsDescription, this model has a public invoke, so callers
         * can build it directly.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DirectoryConnectSettings = Builder().apply(block).build()
    }

    /**
     * subnetIds and customerDnsIps are stored as the lists assigned. The addresses get no count,
     * format or duplicate check.
     */
    public class Builder {
        /** The VPC the connector is created in. */
        public var vpcId: String? = null

        /** The subnets for the connector. */
        public var subnetIds: List<String>? = null

        /** The DNS server addresses of the on-premises directory. */
        public var customerDnsIps: List<String>? = null

        /** The on-premises user name the connector uses. */
        public var customerUserName: String? = null

        @PublishedApi
        internal fun build(): DirectoryConnectSettings = DirectoryConnectSettings(this)
    }
}
