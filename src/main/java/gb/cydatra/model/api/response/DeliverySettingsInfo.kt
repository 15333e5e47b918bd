package gb.cydatra.model.api.response

/**
 * Информация о настройках доставки, предоставляемая сервером
 */
interface DeliverySettingsInfo
{
	val id: String?

	/**
	 * Boxed Boolean may be null; check before using it in a condition to avoid an unboxing error.
	 */
	val isUpdateCatalog: Boolean?

	val haveDeliveryAddress: Boolean?

	val city: String?

	val additionalInfo: String?

	val address: String?

	val selectTimeButtonText: String

	val isTimeAvailable: String

	val times: List<String>

	fun shortAddress(): String
	
	val timeDesc: String
}
