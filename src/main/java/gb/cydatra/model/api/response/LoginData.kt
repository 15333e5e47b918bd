/*
 * Holds one Data entry of a login reply. The four string fields are declared non-null, while only
 * the registration flag is nullable.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class LoginData(
	@SerializedName("КодТТ")
	val shopCode: String,
	@SerializedName("Наименование")
	val shopName: String,
	@SerializedName("ИНН")
	val inn: String,
	@SerializedName("guidМагазина")
	val shopRef: String,
	@SerializedName("ЕстьРегистрация")
	val haveShops: Boolean?
)
