/*
 * Maps the settings reply for Gson. The outer object reads the "Data" member of the JSON body into
 * SettingsData, and anything common to replies comes from BaseResponse. Each field is bound to its
 * JSON key by @SerializedName, and all of them are nullable, so callers must handle keys the
 * server leaves out.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetSettingsResponse(
    @SerializedName("Data") val settings: SettingsData,
) : BaseResponse() {
    data class SettingsData(
        @SerializedName("ДоступенКаталогДоставкиСоСклада") val isAvailableDeliveryCatalog: Boolean?,
        @SerializedName("ДоступенКаталогДоставкиИзМагазина") val isAvailableUltraCatalog: Boolean?,
        @SerializedName("ДоступенКаталогСамовывозаИзМагазина") val isAvailableDiscounterCatalog: Boolean?,
        @SerializedName("ИмяФизЛица") val name: String?,
        @SerializedName("СсылкаПользователя") val userId: String?,
        @SerializedName("НомерВиртуальнойКартыДляQRКода") val qrCode: String?,
        @SerializedName("КоличествоЗаказов") val orderCount: Int?,
        @SerializedName("Доставка") val deliveryCount: Int?,
        @SerializedName("СсылкаКонтрагент") val partnerId: String?,
        @SerializedName("ИдентификаторДляБезопасности") val groupIbId: String?,
        @SerializedName("КоличествоДоступныхКупонов") val couponCount: Int?,
        @SerializedName("ОтображатьЧатПоддержки") val isAvailableChatSupport: Boolean?,
        @SerializedName("ЕстьНезаполненныеПоля") val isEmptyField: Boolean?,
        @SerializedName("МаксСуммаЧека") val maxPurchaseConst: Int?,
        @SerializedName("КодТерритории") val territoryCode: Int?,
        @SerializedName("НаименованиеТерритории") val territoryName: String?,
        @SerializedName("ТорговыйОбъект") val storeId: String?,
        @SerializedName("НаименованиеТорговогоОбъекта") val storeName: String?,
        @SerializedName("БлокПоделитьсяПриложением") val shareAppBlock: ShareAppBlock? = null,
    )
}
