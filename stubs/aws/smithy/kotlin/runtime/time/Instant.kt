// Stand-in for the time runtime the generated code was written against: only what this library calls.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

/**
 * A point in time, kept to the nanosecond.
 */
public data class Instant(public val value: java.time.Instant) {
    public companion object {
        /** Reads seconds since the epoch, with an optional fraction, such as "1700000000.25". */
        public fun fromEpochSeconds(value: String): Instant {
            val seconds = BigDecimal(value)
            val whole = seconds.toBigInteger().toLong()
            val nanos = seconds.subtract(BigDecimal(whole)).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(whole, nanos))
        }
    }
}
