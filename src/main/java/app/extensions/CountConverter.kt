package app.extensions

/**
 * Turns the nullable numbers of the server's answers into the plain values of the domain models:
 * a missing number counts as zero.
 */
object CountConverter {

    fun convert(value: Int?): Int = value ?: 0

    fun toCount(value: Int?): Int = value ?: 0

    fun toCount(value: Float?): Float = value ?: 0f

    fun toCount(value: Double?): Double = value ?: 0.0

    fun toInt(value: Int?): Int = value ?: 0

    fun toRating(value: Float?): Float = value ?: 0f
}

fun toCount(value: Float?): Float = CountConverter.toCount(value)

fun Int?.toCount(): Int = CountConverter.toCount(this)

fun toPrice(value: Double?): Double = CountConverter.toCount(value)

fun toNumber(value: Int?): Int = CountConverter.toCount(value)

fun Int?.orZero(): Int = CountConverter.toCount(this)

fun Double?.toDouble(): Double = CountConverter.toCount(this)

/** The count, or 0 when missing (the domain models keep these counts as Float). */
fun Float?.toInt(): Float = CountConverter.toCount(this)
