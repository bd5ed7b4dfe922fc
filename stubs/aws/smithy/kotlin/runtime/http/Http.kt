// Stand-in for the HTTP runtime the generated code was written against: only what this library calls.
package aws.smithy.kotlin.runtime.http

/**
 * The body of a request or response.
 */
public abstract class HttpBody {
    /** A body with no content. */
    public object Empty : HttpBody()

    /** A body whose content is held in memory. */
    public abstract class Bytes : HttpBody() {
        public abstract fun bytes(): ByteArray
    }
}

/**
 * Reads the whole body; null when there is none.
 */
public suspend fun HttpBody.readAll(): ByteArray? = when (this) {
    is HttpBody.Bytes -> bytes()
    else -> null
}

/**
 * Only POST here; the runtime's HttpMethod also has GET, PUT, DELETE and the rest.
 */
public enum class HttpMethod {
    POST,
}

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names compare without regard to case; a name may have several values.
 */
public class Headers(entries: Map<String, List<String>>) {
    private val values = sortedMapOf<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(entries) }

    public operator fun get(name: String): String? = values[name]?.firstOrNull()

    public fun entries(): Map<String, List<String>> = values
}

public class HeadersBuilder {
    private val values = sortedMapOf<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    /** Sets the header only when no value of that name is there yet. */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public fun build(): Headers = Headers(values.mapValues { listOf(it.value) })
}
