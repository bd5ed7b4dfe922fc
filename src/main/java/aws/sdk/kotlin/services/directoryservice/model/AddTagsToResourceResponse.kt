package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of AddTagsToResource; it has no members.
 */
public class AddTagsToResourceResponse private constructor(builder: Builder) {
    /**
     * Has nothing to set; build() just yields an empty result.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): AddTagsToResourceResponse = AddTagsToResourceResponse(this)
    }
}
