/*
 * Holds the data for registering an individual as a Gson request body, where each private field is
 * written under the JSON key named in its @SerializedName annotation.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * The fields are private and have no getters, so the object serves only as a serialized body. The
 * last five fields are nullable optional values, and the rest must be supplied.
 */
data class RegisterIndividualRequest(
    @SerializedName("IMEI") private var imei: String,
    @SerializedName("Телефон") private val phone: String,
    @SerializedName("НаименованиеМагазина") private val shopName: String,
    @SerializedName("Почта") private val email: String,
    @SerializedName("ГруппаТерриторий") private val territoryCode: Int,
    @SerializedName("Версия") private val version: Int,
    @SerializedName("ОС") private val osVersion: String,
    @SerializedName("Модель") private val model: String,
    @SerializedName("Соцсеть") private val social: String?,
    @SerializedName("ИДСоцСети") private val socialId: String?,
    @SerializedName("Промокод") private val promocode: String?,
    @SerializedName("ПолучатьЧекиНаПочту") private val areChecksAvailable: Boolean?,
    @SerializedName("ВерсияБезГуглСервисов") private val isGoogleNotAvailable: Boolean?
)
