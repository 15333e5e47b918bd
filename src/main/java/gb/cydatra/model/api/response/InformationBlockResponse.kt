/*
 * Wraps a Gson-decoded reply whose Data key holds a single InformationBlockContainer object, not
 * an array.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer

data class InformationBlockResponse(
    @SerializedName("Data")
    val dataContainer: InformationBlockContainer
): BaseResponse()
