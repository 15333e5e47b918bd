/*
 * Delivery-times response that declares its own message and success fields instead of extending
 * BaseResponse; only the data has a getter.
 */
package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.pojo.TimesOfDelivery;

public class TimesOfDeliveryResponse
{
	/**
	 * Unlike BaseResponse, these keys have no lowercase alternates, so they must match exactly.
	 */
	@SerializedName("Message")
	private String message;

	@SerializedName("Success")
	private boolean success;

	@SerializedName("Data")
	private TimesOfDelivery data;

	public TimesOfDelivery getData()
	{
		return data;
	}
}
