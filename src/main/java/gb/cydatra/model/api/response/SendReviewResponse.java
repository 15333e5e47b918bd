package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.SendReviewResponseDataContainer;

/**
 * Класс для ответа на метод SendReview
 * Этот класс использует GSON
 */
public class SendReviewResponse extends BaseResponse
{
	/**
	 * Null when "Data" is absent; holds deliveries, routes and sellers together.
	 */
	@SerializedName("Data")
	private SendReviewResponseDataContainer dataContainer;

	public SendReviewResponseDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
