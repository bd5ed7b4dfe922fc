package aws.sdk.kotlin.services.directoryservice.model

/**
 * A key-value pair attached to a directory resource.
 */
public class Tag private constructor(builder: Builder) {
    /** The tag key. */
    public val key: String? = builder.key

    /** The tag value. */
    public val value: String? = builder.value

    /**
     * Tag { key = "env"; value = "test" } builds one pair; either field may be left null, as build
     * checks neither.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Tag = Builder().apply(block).build()
    }

    public class Builder {
        /** The tag key. */
        public var key: String? = null

        /** The tag value. */
        public var value: String? = null

        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}
