package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.PersonalMessagesDataContainer;

/**
 * Класс для ответа на метод GetPersonalMessages
 * Этот класс использует GSON
 */
public class GetPersonalMessagesResponse extends BaseResponse
{
	/**
	 * Null when "Data" is absent; check before reading messages.
	 */
	@SerializedName(value = "Data")
	private PersonalMessagesDataContainer dataContainer;

	public PersonalMessagesDataContainer getDataContainer()
	{
		return dataContainer;
	}
}
