package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is required; the JSON keys come from the annotations, not the property names.
 */
data class ChangeUserAddress(
    @SerializedName("ИдентификаторАдреса") val id: String,
    @SerializedName("Квартира") val flat: String,
    @SerializedName("Подъезд") val entrance: String,
    @SerializedName("Этаж") val floor: String,
    @SerializedName("Домофон") val intercom: String,
    @SerializedName("ЧастныйДом") val isPrivateHouse: Boolean,
    @SerializedName("ЕстьШлагбаум") val haveBarrier: Boolean,
)
