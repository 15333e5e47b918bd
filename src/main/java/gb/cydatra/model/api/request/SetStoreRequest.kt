package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

//Установка магазина
data class SetStoreRequest(
        //Дискаунтер
        @SerializedName("Дискаунтер")
        val storeId: String,
) {
}
