package aws.sdk.kotlin.services.directoryservice.model

/**
 * Turns off single sign-on for a directory.
 */
public class DisableSsoRequest private constructor(builder: Builder) {
    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The password of an account allowed to change the directory's service account. */
    public val password: String? = builder.password

    /** The user name of an account allowed to change the directory's service account. */
    public val userName: String? = builder.userName

    /**
     * All three fields default to null. Nothing here requires userName and password to be set
     * together.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DisableSsoRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The password of an account allowed to change the directory's service account. */
        public var password: String? = null

        /** The user name of an account allowed to change the directory's service account. */
        public var userName: String? = null

        /**
         * The values are read once from the builder here, so later builder changes do not reach
         * the built request.
         */
        @PublishedApi
        internal fun build(): DisableSsoRequest = DisableSsoRequest(this)
    }
}
