package aws.sdk.kotlin.services.directoryservice.model

/**
 * An address block (in CIDR form) to route through the directory's domain controllers.
 */
public class IpRoute private constructor(builder: Builder) {
    /** The address block, for example 10.0.0.0/24. */
    public val cidrIp: String? = builder.cidrIp

    /** A description of the route. */
    public val description: String? = builder.description

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): IpRoute = Builder().apply(block).build()
    }

    public class Builder {
        /** The address block, for example 10.0.0.0/24. */
        public var cidrIp: String? = null

        /** A description of the route. */
        public var description: String? = null

        /**
         * Both fields are null unless set.
         */
        @PublishedApi
        internal fun build(): IpRoute = IpRoute(this)
    }
}
