package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of ResetUserPassword; it has no members.
 */
public class ResetUserPasswordResponse private constructor(builder: Builder) {
    /**
     * Has no fields and no invoke factory; only this module builds it.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): ResetUserPasswordResponse = ResetUserPasswordResponse(this)
    }
}
