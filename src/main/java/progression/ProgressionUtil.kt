package progression

// a mod b, always in 0 until b for a positive b.
private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

// (a - b) mod c, without overflowing the difference.
private fun differenceModulo(a: Long, b: Long, c: Long): Long {
    return mod(mod(a, c) - mod(b, c), c)
}

/**
 * The last element of the progression from this value towards [end] by [step]: [end] itself when the
 * step lands on it, else the nearest value before it that the step reaches.
 */
fun Long.progressionLastElement(end: Long, step: Long): Long = when {
    step > 0 -> if (this >= end) end else end - differenceModulo(end, this, step)
    step < 0 -> if (this <= end) end else end + differenceModulo(this, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

fun Int.progressionLastElement(end: Int, step: Int): Int =
    toLong().progressionLastElement(end.toLong(), step.toLong()).toInt()
