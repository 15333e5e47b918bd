package app.time

// Converts a value between duration units through their java.util.concurrent.TimeUnit.
internal fun convertDuration(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)

/**
 * TimeUnit.convert truncates toward zero when converting to a coarser unit and saturates at
 * Long.MIN_VALUE or Long.MAX_VALUE on overflow.
 */
internal fun convertDurationUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
  return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
}
