package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.GetOrderListDataContainer;

/**
 * Класс для ответа на метод GetOrderList
 * Этот класс использует GSON
 */
public class GetOrderListResponse extends BaseResponse
{
	/**
	 * Null when "Data" is absent, so check before reading orders or products.
	 */
	@SerializedName(value = "Data")
	private GetOrderListDataContainer dataContainer;

	public GetOrderListDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
