/*
 * Gson-mapped contract with reference, name, closed flag and payment types, which default to an
 * empty list.
 */
package gb.cydatra.model.pojo

import com.google.gson.annotations.SerializedName

data class Contract(
    @SerializedName("Ссылка") val link:String,
    @SerializedName("Наименование") val name:String,
    @SerializedName("Закрыт") val isClosed:Boolean,
    @SerializedName("ТипыОплаты") val paymentType:List<String> = ArrayList()
)
