package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.GetTerritoriesDataContainer;

/**
 * Класс для ответа на метод GetTerritories
 * Этот класс использует GSON
 */
public class GetTerritoriesResponse extends BaseResponse
{
	/**
	 * Null when "Data" is absent; check before reading territories or costs.
	 */
	@SerializedName("Data")
	private GetTerritoriesDataContainer dataContainer;

	public GetTerritoriesDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
