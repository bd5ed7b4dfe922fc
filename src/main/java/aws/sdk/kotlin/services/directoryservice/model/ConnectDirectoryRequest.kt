package aws.sdk.kotlin.services.directoryservice.model

/**
 * Creates an AD Connector that points to an on-premises directory.
 */
public class ConnectDirectoryRequest private constructor(builder: Builder) {
    /** The VPC, subnets, DNS addresses and user name used to reach the on-premises directory. */
    public val connectSettings: DirectoryConnectSettings? = builder.connectSettings

    /** A description of the directory. */
    public val description: String? = builder.description

    /** The fully qualified name of the directory, such as `corp.example.com`. */
    public val name: String? = builder.name

    /** The password of the on-premises user account. */
    public val password: String? = builder.password

    /** The NetBIOS name of the directory, such as `CORP`. */
    public val shortName: String? = builder.shortName

    /** The size of the directory. */
    public val size: DirectorySize? = builder.size

    /** The tags to add to the directory. */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Runs the block on a fresh Builder. Example: ConnectDirectoryRequest { name =
         * "corp.example.com"; shortName = "CORP" } leaves password, size, connectSettings and tags
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectDirectoryRequest = Builder().apply(block).build()
    }

    /**
     * Every field is optional here, and build() checks nothing, so whatever the service requires
     * is only enforced when the request is answered.
     */
    public class Builder {
        /** The VPC, subnets, DNS addresses and user name used to reach the on-premises directory. */
        public var connectSettings: DirectoryConnectSettings? = null

        /** A description of the directory. */
        public var description: String? = null

        /** The fully qualified name of the directory, such as `corp.example.com`. */
        public var name: String? = null

        /** The password of the on-premises user account. */
        public var password: String? = null

        /** The NetBIOS name of the directory, such as `CORP`. */
        public var shortName: String? = null

        /** The size of the directory. */
        public var size: DirectorySize? = null

        /** The tags to add to the directory. */
        public var tags: List<Tag>? = null

        /**
         * Lists and settings are passed by reference, not copied.
         */
        @PublishedApi
        internal fun build(): ConnectDirectoryRequest = ConnectDirectoryRequest(this)
    }
}
