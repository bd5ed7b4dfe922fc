package aws.sdk.kotlin.services.directoryservice.model

/**
 * The account a directory stops being shared with.
 */
public class UnshareTarget private constructor(builder: Builder) {
    /** The identifier of the target. */
    public val id: String? = builder.id

    /** The kind of target. */
    public val type: TargetType? = builder.type

    /**
     * Allows a nested form inside a request block, such as unshareTarget = UnshareTarget { id =
     * "123" }.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UnshareTarget = Builder().apply(block).build()
    }

    /**
     * id and type are both optional here, and build() accepts either one left null.
     */
    public class Builder {
        /** The identifier of the target. */
        public var id: String? = null

        /** The kind of target. */
        public var type: TargetType? = null

        @PublishedApi
        internal fun build(): UnshareTarget = UnshareTarget(this)
    }
}
