// Stand-in for the client runtime the generated code was written against: only what this library calls.
package aws.smithy.kotlin.runtime.client

/**
 * The state of one operation call, handed from the client to its serializer and deserializer.
 */
public class ExecutionContext
