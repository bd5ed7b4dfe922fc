package aws.sdk.kotlin.services.directoryservice.model

/**
 * Creates a computer account in the directory.
 */
public class CreateComputerRequest private constructor(builder: Builder) {
    /** The name of the computer account. */
    public val computerName: String? = builder.computerName

    /** The identifier of the directory. */
    public val directoryId: String? = builder.directoryId

    /** The distinguished name of the organizational unit to put the computer account in. */
    public val organizationalUnitDistinguishedName: String? = builder.organizationalUnitDistinguishedName

    /** A one-time password the computer uses to join the domain. */
    public val password: String? = builder.password

    public companion object {
        /**
         * Runs the block on a fresh builder, then builds. A field the block leaves unset stays
         * null, because nothing here checks for required members.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateComputerRequest = Builder().apply(block).build()
    }

    public class Builder {
        /** The name of the computer account. */
        public var computerName: String? = null

        /** The identifier of the directory. */
        public var directoryId: String? = null

        /** The distinguished name of the organizational unit to put the computer account in. */
        public var organizationalUnitDistinguishedName: String? = null

        /** A one-time password the computer uses to join the domain. */
        public var password: String? = null

        /**
         * This is internal but published, so public inline functions can call it. Changing its
         * signature breaks callers that already inlined the call.
         */
        @PublishedApi
        internal fun build(): CreateComputerRequest = CreateComputerRequest(this)
    }
}
