package gb.cydatra.model.api.response;

import java.util.List;

/**
 * Информация о настройках доставки, предоставляемая сервером
 */
public interface DeliverySettingsInfo
{
	String getId();

	/**
	 * Boxed Boolean may be null; check before using it in a condition to avoid an unboxing error.
	 */
	Boolean isUpdateCatalog();

	Boolean getHaveDeliveryAddress();

	String getCity();

	String getAdditionalInfo();

	String getAddress();

	String getSelectTimeButtonText();

	String isTimeAvailable();

	List<String> getTimes();

	String shortAddress();
	
	String getTimeDesc();
}
