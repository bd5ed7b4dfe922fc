package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of UpdateNumberOfDomainControllers; it has no members.
 */
public class UpdateNumberOfDomainControllersResponse private constructor(builder: Builder) {
    /**
     * There are no members to set, so build() only yields an empty instance.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateNumberOfDomainControllersResponse = UpdateNumberOfDomainControllersResponse(this)
    }
}
