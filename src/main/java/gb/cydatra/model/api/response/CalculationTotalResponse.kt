/*
 * Wraps the calculated totals, read from the "Data" key, alongside the BaseResponse fields.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.api.response.dataContainer.CalculationTotalData

data class CalculationTotalResponse(


    @SerializedName("Data")
    val data: CalculationTotalData
) : BaseResponse() {

}
