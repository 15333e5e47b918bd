/*
 * Holds a person's profile fields as Gson reads them from Cyrillic JSON keys.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin adds a no-arg constructor that Gson
 * can call; a key missing from the reply leaves its property null.
 */
data class PersonalData(
        @SerializedName("ИмяФизЛица") val name: String? = null,
        @SerializedName("Телефон") val phone: String? = null,
        @SerializedName("ЭлектроннаяПочта") val email: String? = null,
        @SerializedName("Город") val city: String? = null,
        @SerializedName("ПолучатьЧекиНаПочту") val areChecksAvailable: Boolean? = null,
        @SerializedName("ПолучатьУведомления") val areNotificationAvailable: Boolean? = null,
        @SerializedName("КодТерритории") val code: Int? = null,
        @SerializedName("РазрешеноИзменятьПризнакОтказаОтПечатныхЧеков") val isAvailableChecksToggle: Boolean? = null,
        @SerializedName("ФамилияФизЛица") val surname: String? = null,
        @SerializedName("ПолФизЛица") val gender: String? = null,
        @SerializedName("ДатаРождения") val birthday: String? = null
)
