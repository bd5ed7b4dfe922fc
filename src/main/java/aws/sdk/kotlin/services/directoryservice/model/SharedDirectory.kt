package aws.sdk.kotlin.services.directoryservice.model

/**
 * A directory shared between two accounts.
 */
public class SharedDirectory private constructor(builder: Builder) {
    /** The identifier of the directory in the owner account. */
    public val ownerDirectoryId: String? = builder.ownerDirectoryId

    /** The identifier of the directory in the consumer account. */
    public val sharedDirectoryId: String? = builder.sharedDirectoryId

    /** The account the directory is shared with. */
    public val sharedAccountId: String? = builder.sharedAccountId

    /** How the directory was shared. */
    public val shareMethod: ShareMethod? = builder.shareMethod

    /** The state of the share. */
    public val shareStatus: ShareStatus? = builder.shareStatus

    /** The note sent with the share request. */
    public val shareNotes: String? = builder.shareNotes

    /**
     * No invoke factory and an internal build, so only this module creates these. ownerDirectoryId
     * and sharedDirectoryId are separate fields that nothing here links, and every field may stay
     * null.
     */
    public class Builder {
        /** The identifier of the directory in the owner account. */
        public var ownerDirectoryId: String? = null

        /** The identifier of the directory in the consumer account. */
        public var sharedDirectoryId: String? = null

        /** The account the directory is shared with. */
        public var sharedAccountId: String? = null

        /** How the directory was shared. */
        public var shareMethod: ShareMethod? = null

        /** The state of the share. */
        public var shareStatus: ShareStatus? = null

        /** The note sent with the share request. */
        public var shareNotes: String? = null

        @PublishedApi
        internal fun build(): SharedDirectory = SharedDirectory(this)
    }
}
