/*
 * Response for the seller list: status fields plus a container of routes and seller
 * representatives, read from the "Data" key.
 */
package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.SellerListDataContainer;

/**
 * Класс для ответа на метод GetSellerList
 * Этот класс использует GSON
 */
public class GetSellerListResponse extends BaseResponse
{
	@SerializedName(value = "Data")
	private SellerListDataContainer dataContainer;

	public SellerListDataContainer getDataContainer()
	{
		return dataContainer;
	}

	/**
	 * Returns this, so a test or caller can build a response in one chain.
	 */
	public GetSellerListResponse setDataContainer(SellerListDataContainer dataContainer)
	{
		this.dataContainer = dataContainer;
		return this;
	}
}
