/*
 * Holds one review: score, author name, text parts, helpfulness counts, photo containers and the
 * isUserRating flag.
 */
package gb.cydatra.domain.model

data class Rating(
    val reference: String,
    val rating: Int,
    val name: String,
    val isUserRating: Boolean,
    val date: String,
    val pluses: String,
    val minuses: String,
    val comment: String,
    val helpfulness: Int,
    val unhelplesness: Int,
    val photos: List<RatingPhotosContainer>
)
