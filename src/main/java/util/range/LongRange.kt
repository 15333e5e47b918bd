package util.range

/**
 *      Генератор класса - диапазон целочисленных значений с постоянной разностью родовых значений.
 * @property[start]         - первый (входящий) элемент диапазона
 * @property[endInclusive]  - последний (включаемый) элемент диапазона
 */
class LongRange(
    startValue: Long,
    endValue: Long
) : LongProgression(startValue, endValue, 1), ClosedRange<Long> {

    override val start
        get() = first

    override val endInclusive
        get() = last

    override fun isEmpty() = start > endInclusive

    override fun contains(value: Long) = start <= value && value <= endInclusive

    /**
     * Any two empty ranges compare equal, so 1..0 equals 9..3.
     */
    override fun equals(other: Any?) =
        (other is LongRange) && (isEmpty() && other.isEmpty() || this.start == other.start && this.endInclusive == other.endInclusive)

    /**
     * Each 64-bit bound is folded to 32 bits by XORing its high half into its low half. Empty
     * ranges share -1 to match equals.
     */
    override fun hashCode() =
        if (isEmpty()) -1 else (31 * (start xor (start ushr 32)) + (endInclusive xor (endInclusive ushr 32))).toInt()

    override fun toString() = "$start..$endInclusive"

    companion object {
        /**
         * 1..0 has start above end, so isEmpty() is true.
         */
        private val EMPTY = LongRange(1, 0)
    }
}
