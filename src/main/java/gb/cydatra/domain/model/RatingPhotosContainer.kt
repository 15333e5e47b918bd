/*
 * Pairs a rating photo string with its preview string.
 */
package gb.cydatra.domain.model

data class RatingPhotosContainer(
    val photo: String,
    val preview: String
)
