/*
 * Holds rating statistics read from JSON: the total count, the average and the count for each star
 * from one to five. It also snaps the average to half steps for star display.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GeneralInfo(
    @SerializedName("КоличествоОценок")
    val count: Int,
    @SerializedName("СредняяОценка")
    val average: Float,
    @SerializedName("ОценокПять")
    val five: Int,
    @SerializedName("ОценокЧетыре")
    val four: Int,
    @SerializedName("ОценокТри")
    val three: Int,
    @SerializedName("ОценокДва")
    val two: Int,
    @SerializedName("ОценокОдин")
    val one: Int
) {

    // Rounds the average rating to the nearest half star
    fun starsRound(): Float {
        val wholePart = average.toInt().toFloat()
        // The ranges share their endpoints, so the first match wins: a fraction of 0.25 keeps the
        // whole part and 0.75 adds a half. For example, 3.6 gives 3.5, and a negative average
        // falls to else and returns 0.
        return when (average - wholePart) {
            in 0F..0.25F -> wholePart
            in 0.25F..0.75F -> wholePart + 0.5F
            in 0.75F..1F -> wholePart + 1F
            else -> 0F
        }
    }
}
