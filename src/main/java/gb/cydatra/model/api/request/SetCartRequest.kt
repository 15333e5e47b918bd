package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

//Установка действия в корзине
data class SetCartRequest(
        //Товары корзины
        @SerializedName("Корзина")
        val cart: List<Item>,
        //Тип доставки
        @SerializedName("ТипДоставки")
        val deliveryType: String
) {
    /**
     * One cart line, sent under the Russian keys; count is a Float, so fractional quantities pass
     * through.
     */
    data class Item(
        //Ид товара
        @SerializedName("Артикул")
        val article: String,
        //Количество
        @SerializedName("Количество")
        val count: Float
    )
}
