package aws.sdk.kotlin.services.directoryservice.model

/**
 * The result of CreateComputer.
 */
public class CreateComputerResponse private constructor(builder: Builder) {
    /** The computer account that was created. */
    public val computer: Computer? = builder.computer

    public class Builder {
        /** The computer account that was created. */
        public var computer: Computer? = null

        /**
         * Reassigning builder fields after this call leaves the built response unchanged, because
         * the values are read during construction.
         */
        @PublishedApi
        internal fun build(): CreateComputerResponse = CreateComputerResponse(this)
    }
}
