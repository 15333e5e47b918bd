/*
 * Bundles general rating info, a rate-permission flag and the rating list.
 */
package gb.cydatra.domain.model

data class RatingsData(
    val generalInfo: RatingGeneralInfo,
    val canRateGoods: Boolean,
    val ratings: List<Rating>
)
