/*
 * Gson fills this calculation response from two Cyrillic JSON keys: a list of per-item results
 * plus one total result.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.pojo.CalculationResult

data class CalculationTotalData(
    @SerializedName("РезультатыРасчета")
    val calculationResults: List<CalculationResult>,
    @SerializedName("Итого")
    val total          : CalculationResult
)
