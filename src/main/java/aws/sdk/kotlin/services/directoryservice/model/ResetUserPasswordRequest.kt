package aws.sdk.kotlin.services.directoryservice.model

/**
 * Resets the password of a user in the directory.
 */
public class ResetUserPasswordRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The new password for the user. */
    public val newPassword: String? = builder.newPassword

    /** The name of the user. */
    public val userName: String? = builder.userName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResetUserPasswordRequest = Builder().apply(block).build()
    }

    /**
     * newPassword is held as a plain String; there is no toString override, so printing the
     * request shows the class name and hash, not the password.
     */
    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The new password for the user. */
        public var newPassword: String? = null

        /** The name of the user. */
        public var userName: String? = null

        @PublishedApi
        internal fun build(): ResetUserPasswordRequest = ResetUserPasswordRequest(this)
    }
}
