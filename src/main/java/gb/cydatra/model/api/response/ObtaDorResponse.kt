/*
 * Wraps an ObtaDorContainer that Gson reads from the "Data" key, on top of BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.api.response.dataContainer.ObtaDorContainer

data class ObtaDorResponse(
        @SerializedName("Data")
        val dataContainer: ObtaDorContainer
) : BaseResponse()
