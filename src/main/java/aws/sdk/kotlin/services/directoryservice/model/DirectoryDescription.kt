package aws.sdk.kotlin.services.directoryservice.model

/**
 * The description of a directory.
 */
public class DirectoryDescription private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The fully qualified name of the directory. */
    public val name: String? = builder.name

    /** The short name of the directory. */
    public val shortName: String? = builder.shortName

    /** The size of the directory. */
    public val size: DirectorySize? = builder.size

    /** The kind of directory. */
    public val type: DirectoryType? = builder.type

    /** The current stage of the directory. */
    public val stage: DirectoryStage? = builder.stage

    /** The description of the directory. */
    public val description: String? = builder.description

    /** The alias of the directory. */
    public val alias: String? = builder.alias

    /** Whether single sign-on is enabled. */
    public val ssoEnabled: Boolean? = builder.ssoEnabled

    /** How many domain controllers the directory should have. */
    public val desiredNumberOfDomainControllers: Int? = builder.desiredNumberOfDomainControllers

    /** The addresses of the directory's DNS servers. */
    public val dnsIpAddrs: List<String>? = builder.dnsIpAddrs

    /** The VPC settings of the directory. */
    public val vpcSettings: DirectoryVpcSettings? = builder.vpcSettings

    /** The connection settings, for a connector directory. */
    public val connectSettings: DirectoryConnectSettingsDescription? = builder.connectSettings

    /**
     * There are thirteen nullable members, all defaulting to null, and nothing ties them together.
     * So nothing here ensures connectSettings is set only for connector directories, or that
     * vpcSettings and connectSettings exclude each other.
     */
    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The fully qualified name of the directory. */
        public var name: String? = null

        /** The short name of the directory. */
        public var shortName: String? = null

        /** The size of the directory. */
        public var size: DirectorySize? = null

        /** The kind of directory. */
        public var type: DirectoryType? = null

        /** The current stage of the directory. */
        public var stage: DirectoryStage? = null

        /** The description of the directory. */
        public var description: String? = null

        /** The alias of the directory. */
        public var alias: String? = null

        /** Whether single sign-on is enabled. */
        public var ssoEnabled: Boolean? = null

        /** How many domain controllers the directory should have. */
        public var desiredNumberOfDomainControllers: Int? = null

        /** The addresses of the directory's DNS servers. */
        public var dnsIpAddrs: List<String>? = null

        /** The VPC settings of the directory. */
        public var vpcSettings: DirectoryVpcSettings? = null

        /** The connection settings, for a connector directory. */
        public var connectSettings: DirectoryConnectSettingsDescription? = null

        /**
         * ssoEnabled is a Boolean?, so null is a third state, distinct from false.
         * desiredNumberOfDomainControllers is likewise null when unset, not zero.
         */
        @PublishedApi
        internal fun build(): DirectoryDescription = DirectoryDescription(this)
    }
}
