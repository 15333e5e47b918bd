package app.dimen

/** Pixel arithmetic for drawing code. */
object DimenUtils {

    /** Rounds a pixel offset to the nearest whole pixel, for example 2.5f to 3. */
    fun roundToPx(value: Float): Int = Math.round(value)
}
