/*
 * Copies rating API responses into domain rating models. Each field passes through unchanged, with
 * no defaults. Nested general info and photo containers go through the smaller mappers here.
 * toRatingsData puts them together for the full list reply, and toUserRating wraps the current
 * user's single rating.
 */
package app.mapper

import gb.cydatra.domain.model.Rating
import gb.cydatra.domain.model.RatingGeneralInfo
import gb.cydatra.domain.model.RatingPhotosContainer
import gb.cydatra.domain.model.RatingsData
import gb.cydatra.domain.model.UserRating
import gb.cydatra.model.api.response.GeneralInfo
import gb.cydatra.model.api.response.PhotosContainer
import gb.cydatra.model.api.response.RatingResponse
import gb.cydatra.model.api.response.Ratings
import gb.cydatra.model.api.response.UserRatingResponse

/**
 * Field-for-field copy; only photos is transformed, mapped in order through
 * toRatingPhotosContainer.
 */
fun Ratings.toRating(): Rating {
    return Rating(
        reference = this.reference,
        rating = this.rating,
        name = this.name,
        isUserRating = this.isUserRating,
        date = this.date,
        pluses = this.pluses,
        minuses = this.minuses,
        comment = this.comment,
        helpfulness = this.helpfulness,
        unhelplesness = this.unhelplesness,
        photos = this.photos.map { it.toRatingPhotosContainer() }
    )
}

fun GeneralInfo.toRatingGeneralInfo(): RatingGeneralInfo {
    return RatingGeneralInfo(
        count = this.count,
        average = this.average,
        five = this.five,
        four = this.four,
        three = this.three,
        two = this.two,
        one = this.one
    )
}

fun PhotosContainer.toRatingPhotosContainer(): RatingPhotosContainer {
    return RatingPhotosContainer(
        photo = this.photo,
        preview = this.preview
    )
}

/**
 * Builds the summary, the rate permission and the rating list from the same data object, keeping
 * ratings in reply order.
 */
fun RatingResponse.toRatingsData(): RatingsData {
    val generalInfo = this.data.generalInfo.toRatingGeneralInfo()
    val canRateGoods = this.data.canRateGoods
    val ratings = this.data.ratings.map { it.toRating() }
    return RatingsData(
        generalInfo = generalInfo,
        canRateGoods = canRateGoods,
        ratings = ratings
    )
}

/**
 * Reuses toRating for the user's own entry, so its photos are converted the same way as in the
 * list.
 */
fun UserRatingResponse.toUserRating(): UserRating {
    return UserRating(this.userData.toRating())
}
