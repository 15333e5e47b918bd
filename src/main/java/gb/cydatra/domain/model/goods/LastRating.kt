/*
 * Immutable value for one rating: a numeric score, author name, whether it is the user's own,
 * date, comment and attached photo containers.
 */
package gb.cydatra.domain.model.goods

import gb.cydatra.domain.model.RatingPhotosContainer

data class LastRating(
    val reference: String,
    val rating: Double,
    val name: String,
    val isUserRating: Boolean,
    val date: String,
    val comment: String,
    val photos: List<RatingPhotosContainer>
)
