/*
 * Gson model for a notification's display settings: whether to show the popup, background color,
 * display type, close-icon flag, content blocks and buttons.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

data class ObtaDorContainer (
        @SerializedName("ПоказыватьВсплывающееСообщение") val showMainPopup: Boolean,
        @SerializedName("ЦветФона") val bgColor: String?,
        @SerializedName("ТипОтображенияУведомления") val pageType: String?,
        @SerializedName("ОтображатьКрестикДляЗакрытияОкна") val isShowCloseIcon: Boolean?,
        @SerializedName("Контент") val contents: List<InfoBlock>?,
        @SerializedName("Кнопки") val buttons: List<InfoButton>?
)
{
    /**
     * Exact string match against the companion constant, so a null or any other pageType gives
     * false.
     */
    fun isBlocked(): Boolean {
        return pageType == TYPE_BOTTOM_SHEET_BLOCKED
    }

    /**
     * Expected pageType values.
     */
    companion object {
        const val TYPE_BOTTOM_SHEET = "НижнийЛист"
        const val TYPE_BOTTOM_SHEET_BLOCKED = "НижнийЛистБезСмахивания"
        const val TYPE_FULL_SCREEN = "ПолныйЭкран"
    }
}
