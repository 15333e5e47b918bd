/*
 * Ratings list rows, where type 0 marks an Empty row and 1 a rating.
 */
package app.evrazo

import gb.cydatra.domain.model.Rating

sealed class RatingsListItem(val type: Int) {

    class Empty : RatingsListItem(0)

    data class RatingItem(
        val item: Rating
    ): RatingsListItem(1)

}
