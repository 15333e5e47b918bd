package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.GetDeliveryDataContainer;

/**
 * Класс для ответа на метод GetDeliveryList
 * Этот класс использует GSON
 */
public class GetDeliveryListResponse extends BaseResponse
{
	/**
	 * Null when the JSON has no "Data" object; check before reading the list.
	 */
	@SerializedName("Data")
	private GetDeliveryDataContainer dataContainer;

	public GetDeliveryDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
