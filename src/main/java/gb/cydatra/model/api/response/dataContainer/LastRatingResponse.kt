/*
 * Gson model for one rating entry: reference, numeric score, author name, date and comment, plus
 * attached photos. isUserRating tells whether the entry is the current user's own.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.api.response.PhotosContainer

data class LastRatingResponse(
        @SerializedName("Ссылка")       val reference:      String,
        @SerializedName("Оценка")       val rating:         Double,
        @SerializedName("ИмяПользователя")  val name:           String,
        @SerializedName("ЭтоМойОтзыв")  val isUserRating:   Boolean,
        @SerializedName("ДатаОтзыва")   val date:           String,
        @SerializedName("Комментарий")  val comment:        String,
        @SerializedName("Фотографии")   val photos:         List<PhotosContainer>

)
