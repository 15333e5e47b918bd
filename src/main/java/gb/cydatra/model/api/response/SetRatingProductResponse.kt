/*
 * Models a product review returned by the API; Gson binds each property through its
 * @SerializedName key, most of them Cyrillic.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * The photos key contains literal brackets, so the JSON name must match it exactly.
 */
data class SetRatingProductResponse(
    @SerializedName("Caption") val caption: String,
    @SerializedName("Оценка") val rating: Int,
    @SerializedName("Плюсы") val pluses: String,
    @SerializedName("Минусы") val minuses: String,
    @SerializedName("Комментарий") val comment: String,
    @SerializedName("Фотографии[]") val photos: List<PhotosContainer>,
    @SerializedName("Полезность") val helpful: Int,
    @SerializedName("Бесполезность") val unhelpful: Int,
    @SerializedName("Ссылка") val reference: String,
    @SerializedName("ДатаИзменения") val ratingDate: String
) : BaseResponse()
