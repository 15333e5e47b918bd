package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.GetShopListDataContainer;

/**
 * Класс для ответа на метод SendRegisterCode
 * Этот класс использует GSON
 */
public class SendRegisterCodeResponse extends BaseResponse
{
	/**
	 * Same container as GetShopCatalogResponse, so "Data" is read with the same keys.
	 */
	@SerializedName("Data")
	private GetShopListDataContainer dataContainer;

	public GetShopListDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
