package util.range

/**
 *      Генератор класса - диапазон целочисленных значений, включая последнее значение.
 *
 * @property[start]            - первый элемент диапазона
 * @property[endInclusive]     - последний (включаемый) элемент диапазона
 */
class IntRange(
    startValue: Int,
    endValue: Int
) : IntProgression(startValue, endValue, 1), ClosedRange<Int> {

    override val start
        get() = first

    override val endInclusive
        get() = last

    override fun isEmpty() = start > endInclusive

    override fun contains(value: Int) = start <= value && value <= endInclusive

    /**
     * All empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
     */
    override fun equals(other: Any?) =
        other is IntRange && (isEmpty() && other.isEmpty() || this.start == other.start && this.endInclusive == other.endInclusive)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode() = if (isEmpty()) -1 else 31 * start + endInclusive

    override fun toString() = "$start..$endInclusive"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY = IntRange(1, 0)
    }
}
