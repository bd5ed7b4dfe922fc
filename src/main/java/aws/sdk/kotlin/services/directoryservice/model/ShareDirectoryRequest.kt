package aws.sdk.kotlin.services.directoryservice.model

/**
 * Shares a directory with another account.
 */
public class ShareDirectoryRequest private constructor(builder: Builder) {
    /** The identifier of the directory to share. */
    public val directoryId: String? = builder.directoryId

    /** How the directory is shared: through Organizations or by handshake. */
    public val shareMethod: ShareMethod? = builder.shareMethod

    /** A note sent to the account the directory is shared with. */
    public val shareNotes: String? = builder.shareNotes

    /** The account the directory is shared with. */
    public val shareTarget: ShareTarget? = builder.shareTarget

    /**
     * Lets the target be built inline: ShareDirectoryRequest { shareTarget = ShareTarget { id =
     * ...; type = TargetType.Account } }.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ShareDirectoryRequest = Builder().apply(block).build()
    }

    /**
     * build checks no combination: shareTarget, shareMethod and shareNotes are all optional, and
     * shareNotes is kept as given.
     */
    public class Builder {
        /** The identifier of the directory to share. */
        public var directoryId: String? = null

        /** How the directory is shared: through Organizations or by handshake. */
        public var shareMethod: ShareMethod? = null

        /** A note sent to the account the directory is shared with. */
        public var shareNotes: String? = null

        /** The account the directory is shared with. */
        public var shareTarget: ShareTarget? = null

        @PublishedApi
        internal fun build(): ShareDirectoryRequest = ShareDirectoryRequest(this)
    }
}
