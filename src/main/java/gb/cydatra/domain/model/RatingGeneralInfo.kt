/*
 * Summarizes ratings by count, average and a tally per star.
 */
package gb.cydatra.domain.model

data class RatingGeneralInfo(
    val count: Int,
    val average: Float,
    val five: Int,
    val four: Int,
    val three: Int,
    val two: Int,
    val one: Int
) {
    /**
     * Rounds to half stars by the fractional part: 3.6 gives 3.5 and 3.8 gives 4; exactly 0.25
     * rounds down, and a negative average gives 0.
     */
    fun starsRound(): Float =
        average.toInt().toFloat().let {
            when(val after = average-it) {
                in 0f..0.25f-> it
                in 0.25f..0.75f-> it+0.5f
                in 0.75f..1f-> it+1
                else-> 0f
            }
        }
}
