/*
 * Gson model wrapping the personal-data payload under the "Data" key.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetPersonalDataResponse(
    @SerializedName("Data")
    val data: PersonalData
) : BaseResponse()
