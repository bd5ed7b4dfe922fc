package aws.sdk.kotlin.services.directoryservice.model

/**
 * An address block routed through a directory's domain controllers, with its state.
 */
public class IpRouteInfo private constructor(builder: Builder) {
    /** When the route was added. */
    public val addedDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.addedDateTime

    /** The address block. */
    public val cidrIp: String? = builder.cidrIp

    /** A description of the route. */
    public val description: String? = builder.description

    /** The directory the route belongs to. */
    public val directoryId: String? = builder.directoryId

    /** The state of the route. */
    public val ipRouteStatusMsg: IpRouteStatusMsg? = builder.ipRouteStatusMsg

    /** Why the route is in its state. */
    public val ipRouteStatusReason: String? = builder.ipRouteStatusReason

    /**
     * No companion factory, so only the internal build creates one. Every field, addedDateTime
     * included, is null unless set.
     */
    public class Builder {
        /** When the route was added. */
        public var addedDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /** The address block. */
        public var cidrIp: String? = null

        /** A description of the route. */
        public var description: String? = null

        /** The directory the route belongs to. */
        public var directoryId: String? = null

        /** The state of the route. */
        public var ipRouteStatusMsg: IpRouteStatusMsg? = null

        /** Why the route is in its state. */
        public var ipRouteStatusReason: String? = null

        /**
         * ipRouteStatusMsg and ipRouteStatusReason are set separately, so either may be null while
         * the other is present.
         */
        @PublishedApi
        internal fun build(): IpRouteInfo = IpRouteInfo(this)
    }
}
