/*
 * Gson-mapped key, colour and value strings, read from JSON fields with Cyrillic names.
 */
package gb.cydatra.model.pojo

import com.google.gson.annotations.SerializedName

data class CalculationResult(
    @SerializedName("ИмяКлюча")var key:String,
    @SerializedName("ЦветЗначения")var color:String,
    @SerializedName("ЗначениеКлюча")var value:String
)
