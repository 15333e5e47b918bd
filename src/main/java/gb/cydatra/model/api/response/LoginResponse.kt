/*
 * Wraps a login reply whose nullable Data array holds LoginData entries.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
	@SerializedName(value = "Data")
	val dataContainer: List<LoginData>?
) : BaseResponse()
