package aws.sdk.kotlin.services.directoryservice.model

/**
 * Information about the LDAPS settings of a directory.
 */
class LdapsSettingInfo private constructor(builder: Builder) {
    /**
     * The date and time when the LDAPS status was last updated.
     */
    val lastUpdatedDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedDateTime

    /**
     * The state of the LDAPS settings.
     */
    val ldapsStatus: aws.sdk.kotlin.services.directoryservice.model.LdapsStatus? = builder.ldapsStatus

    /**
     * A description of the LDAPS settings state.
     */
    val ldapsStatusReason: String? = builder.ldapsStatusReason

    /**
     * ldapsStatus prints through its own toString, which gives its string value, such as Enabled.
     */
    override fun toString(): String = buildString {
        append("LdapsSettingInfo(")
        append("lastUpdatedDateTime=$lastUpdatedDateTime,")
        append("ldapsStatus=$ldapsStatus,")
        append("ldapsStatusReason=$ldapsStatusReason)")
    }

    /**
     * Must stay consistent with equals over the same three fields; a null field counts as 0, then
     * each field folds in as 31 * result + hash.
     */
    override fun hashCode(): Int {
        var result = lastUpdatedDateTime?.hashCode() ?: 0
        result = 31 * result + (ldapsStatus?.hashCode() ?: 0)
        result = 31 * result + (ldapsStatusReason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LdapsSettingInfo

        if (lastUpdatedDateTime != other.lastUpdatedDateTime) return false
        if (ldapsStatus != other.ldapsStatus) return false
        if (ldapsStatusReason != other.ldapsStatusReason) return false

        return true
    }

    /**
     * The block edits a builder filled from this instance and a new object is built, so this
     * instance is unchanged and fields the block does not set keep their values.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): LdapsSettingInfo = Builder(this).apply(block).build()

    class Builder {
        /**
         * The date and time when the LDAPS status was last updated.
         */
        var lastUpdatedDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The state of the LDAPS settings.
         */
        var ldapsStatus: aws.sdk.kotlin.services.directoryservice.model.LdapsStatus? = null

        /**
         * A description of the LDAPS settings state.
         */
        var ldapsStatusReason: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: LdapsSettingInfo) : this() {
            this.lastUpdatedDateTime = x.lastUpdatedDateTime
            this.ldapsStatus = x.ldapsStatus
            this.ldapsStatusReason = x.ldapsStatusReason
        }

        @PublishedApi
        internal fun build(): LdapsSettingInfo = LdapsSettingInfo(this)
    }

    companion object {
        /**
         * Fields the block does not set stay null.
         */
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): LdapsSettingInfo = Builder().apply(block).build()
    }
}
