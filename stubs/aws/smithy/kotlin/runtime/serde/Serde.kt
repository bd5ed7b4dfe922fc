// Stand-in for the serialization runtime the generated code was written against: only what this library calls.
package aws.smithy.kotlin.runtime.serde

/** A fact about a field, such as the name it has on the wire. */
public interface FieldTrait

/**
 * Only the kinds used here; the runtime also has kinds such as Long, Double, Map and Blob.
 */
public enum class SerialKind {
    Boolean,
    Integer,
    List,
    String,
    Struct,
    Timestamp,
}

/**
 * Describes one member of a structure. Its index is its place in the object descriptor that
 * registers it; -1 until then.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = -1
        internal set
}

/** Describes a structure: its fields in the order they were registered. */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()

        public operator fun invoke(block: Builder.() -> Unit): SdkObjectDescriptor = build(block)
    }
}

/** A value that writes itself through a serializer. */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, this) }

@JvmName("asSdkSerializableOf")
public fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    input.asSdkSerializable(serializeFn)

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

/** Writes a whole structure: begins it, runs the block and ends it. */
public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

/** Writes a nested structure through its document serializer. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}

public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeBoolean(): Boolean

    /** Reads a null and gives it back, so a caller can use it as a value. */
    public fun deserializeNull(): Nothing?
}

public interface Deserializer : PrimitiveDeserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    public fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
        deserializeStruct(descriptor).block()

    public fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
        deserializeList(descriptor).block()

    /** Walks the fields of a structure. */
    public interface FieldIterator : Deserializer {
        /** The index of the next field's descriptor, [UNKNOWN_FIELD] for a field the descriptor lacks, null at the end. */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()

        public companion object {
            public const val UNKNOWN_FIELD: Int = -2
        }
    }

    /** Walks the elements of a list. */
    public interface ElementIterator : Deserializer {
        public fun hasNextElement(): Boolean

        /** False when the next element is null. */
        public fun nextHasValue(): Boolean
    }
}

// Some files import these by name and others reach the members; both lead to the members.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor, block)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor, block)

public class DeserializationException(message: String) : RuntimeException(message)
