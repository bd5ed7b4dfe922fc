package aws.sdk.kotlin.services.directoryservice.model

/**
 * The VPC and subnets a directory is created in.
 */
public class DirectoryVpcSettings private constructor(builder: Builder) {
    /** The subnets for the domain controllers. */
    public val subnetIds: List<String>? = builder.subnetIds

    /** The VPC the directory is in. */
    public val vpcId: String? = builder.vpcId

    /**
     * Runs block on a fresh Builder, then builds. Any field the block leaves unset stays null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DirectoryVpcSettings = Builder().apply(block).build()
    }

    /**
     * Each val reads its builder field once, at build. Setting a builder field afterwards does not
     * change a built object.
     */
    public class Builder {
        /** The subnets for the domain controllers. */
        public var subnetIds: List<String>? = null

        /** The VPC the directory is in. */
        public var vpcId: String? = null

        @PublishedApi
        internal fun build(): DirectoryVpcSettings = DirectoryVpcSettings(this)
    }
}
