package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of DescribeClientAuthenticationSettings.
 */
public class DescribeClientAuthenticationSettingsResponse private constructor(builder: Builder) {
    /** The client authentication settings of the directory. */
    public val clientAuthenticationSettingsInfo: List<ClientAuthenticationSettingInfo>? = builder.clientAuthenticationSettingsInfo

    /** The token for the next page, or null when this is the last page. */
    public val nextToken: String? = builder.nextToken

    /**
     * A null nextToken ends paging; a non-null one goes into the next request's nextToken. The
     * settings list defaults to null, not an empty list.
     */
    public class Builder {
        /** The client authentication settings of the directory. */
        public var clientAuthenticationSettingsInfo: List<ClientAuthenticationSettingInfo>? = null

        /** The token for the next page, or null when this is the last page. */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeClientAuthenticationSettingsResponse = DescribeClientAuthenticationSettingsResponse(this)
    }
}
