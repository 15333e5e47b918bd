package util.range

import progression.progressionLastElement

/**
 *      Генератор класса - диапазон целочисленных значений с постоянной разностью родовых значений.
 *
 * @property[first] - первый элемент прогресии
 * @property[last]  - последний элемент прогресии
 * @property[step]  - разность родовых
 */
abstract class LongProgression(
    startValue: Long,
    endValue: Long,
    stepValue: Long
) : Iterable<Long> {

    /**
     * This block runs before first and last are initialised, so progressionLastElement never
     * receives an invalid step.
     */
    init {
        if (stepValue == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Long.MIN_VALUE overflows back to Long.MIN_VALUE, so that step is rejected.
        if (stepValue == Long.MIN_VALUE)
            throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    val first = startValue
    val last = startValue.progressionLastElement(endValue, stepValue)
    private val step = stepValue

    override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    companion object
}
