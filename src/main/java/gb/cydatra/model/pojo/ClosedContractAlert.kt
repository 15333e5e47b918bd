/*
 * Gson-mapped title and OK/cancel labels for a closed-contract confirmation, each with a built-in
 * Russian default text.
 */
package gb.cydatra.model.pojo

import com.google.gson.annotations.SerializedName

data class ClosedContractAlert(
    @SerializedName("Заголовок") var title:String = "Вы действительно хотите выбрать ЗАКРЫТЫЙ договор?",
    @SerializedName("КнопкаОК") var btnOk:String = "Да",
    @SerializedName("КнопкаОтмена") var btnCancel:String = "Нет"
)
