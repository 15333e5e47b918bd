/*
 * Gson maps the main screen button reply: the "Data" array becomes Button objects, and each button
 * may carry a nested list of CartItem entries. SerializedName binds each Russian JSON key to a
 * property whose name can differ from it, as with id, which is read from "Ссылка".
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetButtonsForMainResponse(

    @SerializedName("Data")
    val buttons: List<Button>
) : BaseResponse() {

    /**
     * All fields are nullable, and one button can hold a single article, a list of articles and
     * cart entries at the same time.
     */
    data class Button(
        @SerializedName("Ссылка")
        val id: String?,
        @SerializedName("ТекстКнопки")
        val text: String?,
        @SerializedName("ЦветТекста")
        val textColor: String?,
        @SerializedName("Действие")
        val buttonAction: String?,
        @SerializedName("УРЛКартинки")
        val imageUrl: String?,
        @SerializedName("ЦветФона")
        val backgroundColor: String?,
        @SerializedName("УРЛКнопки")
        val buttonUrl: String?,
        @SerializedName("ГруппаТоваров")
        val groupCode: String?,
        @SerializedName("КодАкции")
        val actionCode: String?,
        @SerializedName("ПунктМенюДляПерехода")
        val menuItem: String?,
        @SerializedName("УРЛФотоБоттомШита")
        val photoUrl: String?,
        @SerializedName("Артикулы")
        val articles: List<String>?,
        @SerializedName("АртикулыДляДобавленияВКорзину")
        val itemsForCart: List<CartItem>?,
        @SerializedName("Артикул")
        val article: String?,
        @SerializedName("ТипДоставки")
        val deliveryType: String?
    )

    /**
     * Count is a Float, so fractional quantities parse, unlike the Int count in the bonus page
     * Item.
     */
    data class CartItem(
        @SerializedName("Артикул")
        val article: String?,
        @SerializedName("Количество")
        val count: Float?
    )
}
