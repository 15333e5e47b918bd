package app.time

import kotlin.time.DurationUnit

internal fun millisToDuration(millis: Long): Duration {
  return packMillis(millis)
}

internal fun millisToNanos(millis: Long): Long {
  return nanosFromMillis(millis)
}

internal fun durationFromRaw(value: Long, unitFlag: Int): Duration {
  return packRawWithUnit(value, unitFlag)
}

private fun packNanos(nanos: Long): Duration {
  return Duration(nanos shl 1)
}

/**
 * Milliseconds are stored shifted left one bit with the low bit set: 5 ms becomes 11, while
 * packNanos turns 5 ns into 10.
 */
private fun packMillis(millis: Long): Duration {
  return Duration((millis shl 1) + 1L)
}

// The lowest bit of the raw value marks the unit the value is stored in.
private fun packRawWithUnit(value: Long, unitFlag: Int): Duration {
  return Duration((value shl 1) + unitFlag)
}

private fun nanosFromMillis(millis: Long): Long {
  return millis * 1000000L
}

fun intToDuration(value: Int, unit: DurationUnit): Duration {
  if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
    return packNanos(convertDurationUnits(value.toLong(), unit, DurationUnit.NANOSECONDS))
  }
  return longToDuration(value.toLong(), unit)
}

fun longToDuration(value: Long, unit: DurationUnit): Duration {
  // Largest nanosecond count that is stored as nanoseconds, expressed in the source unit.
  val max = convertDurationUnits(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
  if (LongRange(-max, max).contains(value)) {
    return packNanos(convertDurationUnits(value, unit, DurationUnit.NANOSECONDS))
  }
  // Beyond nanosecond range the value is kept in milliseconds, clamped so the one-bit left shift
  // cannot overflow a Long.
  return packMillis(convertDuration(value, unit, DurationUnit.MILLISECONDS).coerceIn(-4611686018427387903L, 4611686018427387903L))
}
