/*
 * Gson binds the JSON keys named in each SerializedName to the properties of a store and its
 * chosen delivery time, exposed through DeliverySettingsInfo. Only receiverName and receiverPhone
 * are not overrides, and both default to null. The nullable flags isUpdateCatalog and
 * haveDeliveryAddress also default to null.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class StoreInfo(
    @SerializedName("Дискаунтер") override val id: String?,
    @SerializedName("Адрес") override val address: String?,
    @SerializedName("НаселенныйПункт") override val city: String?,
    @SerializedName("ИмяПолучателя") val receiverName: String? = null,
    @SerializedName("ТелефонПолучателя")val receiverPhone: String? = null,
    @SerializedName("ВыбранныйИнтервал") override val times: List<String>,
    @SerializedName("ПредставлениеВыбранногоИнтервала") override val selectTimeButtonText: String,
    @SerializedName("ОписаниеИнтервала") override val timeDesc: String,
    @SerializedName("ДополнительнаяИнформация") override val additionalInfo: String?,
    @SerializedName("ДоступностьИнтервала") override val isTimeAvailable: String,
    @SerializedName("ОбновитьКаталогСамовывоза") override val isUpdateCatalog: Boolean? = null,
    @SerializedName("ЕстьАдресаСамовывоза") override val haveDeliveryAddress: Boolean? = null
): DeliverySettingsInfo{
    /**
     * Returns the full address unchanged, or an empty string when address is null.
     */
    override fun shortAddress(): String = this.address?:""
}
