/*
 * Holds only the car's last GPS reading; it does not extend BaseResponse, so it has no success
 * flag or message.
 */
package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.pojo.CarGps;

public class GetCarLastInfoResponse
{
	@SerializedName("gps")
	private CarGps carGps;

	public CarGps getCarGps()
	{
		return carGps;
	}
}
