package aws.sdk.kotlin.services.directoryservice.model

/**
 * A computer account in a directory.
 */
public class Computer private constructor(builder: Builder) {
    /** The identifier of the computer. */
    public val computerId: String? = builder.computerId

    /** The name of the computer. */
    public val computerName: String? = builder.computerName

    /**
     * Both fields start null and stay null unless set, so a Computer may have neither an id nor a
     * name.
     */
    public class Builder {
        /** The identifier of the computer. */
        public var computerId: String? = null

        /** The name of the computer. */
        public var computerName: String? = null

        @PublishedApi
        internal fun build(): Computer = Computer(this)
    }
}
