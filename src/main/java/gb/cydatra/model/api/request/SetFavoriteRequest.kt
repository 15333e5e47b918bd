package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

//Установка избранных товаров
data class SetFavoriteRequest(
        //Артикул
        @SerializedName("Артикул") private val vendorCode: String,
        //ДобавлениеВИзбранное
        @SerializedName("ДобавлениеВИзбранное") private val isFavorite: Boolean,
)
