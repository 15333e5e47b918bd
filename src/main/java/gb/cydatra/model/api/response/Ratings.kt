/*
 * Holds one review entry that Gson builds from JSON, with each property tied to a fixed server key
 * by its @SerializedName, so Kotlin names can change but keys cannot.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection rather than through this constructor, so a key missing from the
 * JSON leaves its property null or zero despite the non-null type.
 */
data class Ratings(
    @SerializedName("Ссылка")
    val reference: String,
    @SerializedName("Оценка")
    val rating: Int,
    @SerializedName("ИмяПользователя")
    val name: String,
    @SerializedName("ЭтоМойОтзыв")
    val isUserRating: Boolean,
    @SerializedName("ДатаОтзыва")
    val date: String,
    @SerializedName("Плюсы")
    val pluses: String,
    @SerializedName("Минусы")
    val minuses: String,
    @SerializedName("Комментарий")
    val comment: String,
    @SerializedName("Полезность")
    val helpfulness: Int,
    @SerializedName("Бесполезность")
    val unhelplesness: Int,
    @SerializedName("Фотографии")
    val photos: List<PhotosContainer>
)
