package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of RemoveIpRoutes; it has no members.
 */
public class RemoveIpRoutesResponse private constructor(builder: Builder) {
    /**
     * No fields and no invoke factory; only this module builds it.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): RemoveIpRoutesResponse = RemoveIpRoutesResponse(this)
    }
}
