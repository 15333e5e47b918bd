package app.time

/**
 * A span of time packed in one Long: the value shifted left one bit, the lowest bit telling its unit
 * (0 nanoseconds, 1 milliseconds), as DurationConversions packs it.
 */
@JvmInline
value class Duration(val rawValue: Long)
