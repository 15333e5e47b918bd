/*
 * An iterable Int range whose iteration runs on a long progression iterator, with each value
 * narrowed back to Int. The step checks run before first and last are set, because Kotlin runs
 * init blocks and property initializers in declaration order.
 */
package util.range

import progression.progressionLastElement

/**
 * Integers from [first] to [last] with a constant [step], as LongProgression holds longs.
 */
abstract class IntProgression(
    startValue: Int,
    endValue: Int,
    stepValue: Int
) : Iterable<Int> {

    init {
        if (stepValue == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (stepValue == Int.MIN_VALUE)
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first = startValue
    /**
     * Because of the init checks above, the step that reaches this call is never zero or
     * Int.MIN_VALUE.
     */
    val last = startValue.progressionLastElement(endValue, stepValue)
    private val step = stepValue

    override fun iterator(): IntIterator {
        val values = LongProgressionIterator(first.toLong(), last.toLong(), step.toLong())
        return object : IntIterator() {
            override fun hasNext() = values.hasNext()
            override fun nextInt() = values.nextLong().toInt()
        }
    }
}
