package aws.sdk.kotlin.services.directoryservice.model

/**
 * Creates a Simple AD directory.
 */
public class CreateDirectoryRequest private constructor(builder: Builder) {
    /** A description of the directory. */
    public val description: String? = builder.description

    /** The fully qualified name of the directory, such as `corp.example.com`. */
    public val name: String? = builder.name

    /** The password of the directory administrator. */
    public val password: String? = builder.password

    /** The NetBIOS name of the directory, such as `CORP`. */
    public val shortName: String? = builder.shortName

    /** The size of the directory. */
    public val size: DirectorySize? = builder.size

    /** The tags to add to the directory. */
    public val tags: List<Tag>? = builder.tags

    /** The VPC and subnets the directory is created in. */
    public val vpcSettings: DirectoryVpcSettings? = builder.vpcSettings

    public companion object {
        /**
         * For example, CreateDirectoryRequest { name = "corp.example.com"; size =
         * DirectorySize.Small } leaves description, password, shortName, tags and vpcSettings
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDirectoryRequest = Builder().apply(block).build()
    }

    /**
     * Every member is nullable and defaults to null. The builder does no validation, so an empty
     * tags list reaches the request as empty, not null.
     */
    public class Builder {
        /** A description of the directory. */
        public var description: String? = null

        /** The fully qualified name of the directory, such as `corp.example.com`. */
        public var name: String? = null

        /** The password of the directory administrator. */
        public var password: String? = null

        /** The NetBIOS name of the directory, such as `CORP`. */
        public var shortName: String? = null

        /** The size of the directory. */
        public var size: DirectorySize? = null

        /** The tags to add to the directory. */
        public var tags: List<Tag>? = null

        /** The VPC and subnets the directory is created in. */
        public var vpcSettings: DirectoryVpcSettings? = null

        @PublishedApi
        internal fun build(): CreateDirectoryRequest = CreateDirectoryRequest(this)
    }
}
