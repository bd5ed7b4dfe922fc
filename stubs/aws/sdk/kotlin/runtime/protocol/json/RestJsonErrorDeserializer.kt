// Stand-in for the service runtime the generated code was written against: only what this library calls.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.AwsErrorDetails
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads the code and message of an error response. The code comes from the X-Amzn-ErrorType
 * header, else from the body's __type or code; only the text after '#' and before ':' is kept.
 * A body that is not a JSON object fails.
 */
public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var type: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) throw DeserializationException("error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    val token = parser.nextToken()
                    when {
                        token != JsonToken.VALUE_STRING -> parser.skipChildren()
                        name == "__type" || (name.equals("code", ignoreCase = true) && type == null) -> type = parser.text
                        name.equals("message", ignoreCase = true) -> message = parser.text
                    }
                }
            }
        }
        val code = (headers["X-Amzn-ErrorType"] ?: type)?.substringAfter('#')?.substringBefore(':')
        return AwsErrorDetails(code, message, headers["X-Amzn-RequestId"])
    }
}
