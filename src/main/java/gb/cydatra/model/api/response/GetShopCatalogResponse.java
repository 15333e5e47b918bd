package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.GetShopListDataContainer;

/**
 * Класс для ответа на метод GetShopCatalog
 * Этот класс использует GSON
 */
public class GetShopCatalogResponse extends BaseResponse
{
	/**
	 * Null when "Data" is absent; same container type as SendRegisterCodeResponse.
	 */
	@SerializedName("Data")
	private GetShopListDataContainer dataContainer;

	public GetShopListDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
