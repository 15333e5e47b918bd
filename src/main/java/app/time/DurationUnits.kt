/*
 * Both conversions delegate to TimeUnit.convert, which truncates toward zero and clamps
 * overflowing results to Long.MIN_VALUE or Long.MAX_VALUE.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

// Converts a value between duration units through their java.util.concurrent.TimeUnit.
internal fun convertDuration(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())

/**
 * Gives the same result as convertDuration; for example, 1500 milliseconds to seconds gives 1.
 */
internal fun convertDurationUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
  return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
