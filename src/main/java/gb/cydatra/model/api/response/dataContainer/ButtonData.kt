/*
 * Describes a styled action button built by Gson from JSON: caption, text color and size, and
 * border color and width. It also holds the fill color and the action, URL and menu-item strings
 * for what a press should do. The bold, italic, underline and font values are supplied to
 * TextStyleable through overrides. The companion holds named action and menu-item constants as
 * literal Cyrillic strings.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

import ui.text.TextStyleable

/**
 * textSize, borderWidth and the style flags are primitives, so a key missing from the JSON leaves
 * them at 0 or false rather than null.
 */
data class ButtonData(
    @SerializedName("Текст")
    var text: String?,
    @SerializedName("ЦветТекста")
    var textColor: String?,
    @SerializedName("РазмерШрифта")
    var textSize: Int,
    @SerializedName("ТекстЖирный")
    override var isTextBold: Boolean,
    @SerializedName("ТекстКурсивом")
    override var isTextItalic: Boolean,
    @SerializedName("ТекстПодчеркнутый")
    override var isTextUnderline: Boolean,
    @SerializedName("НачертаниеТекста")
    override var textFont: String?,

    @SerializedName("ЦветОкантовки")
    val borderColor: String?,
    @SerializedName("КолвоПикселейВОкантовке")
    val borderWidth: Int,
    @SerializedName("ДействиеКнопки")
    val buttonAction: String?,
    @SerializedName("УрлКнопки")
    val buttonUrl: String?,
    @SerializedName("ПунктМеню")
    val menuItem: String?,
    @SerializedName("ЦветКнопки")
    val buttonColor: String?,
) : TextStyleable {

    companion object {
        const val CLOSE = "ЗакрытьОкно"

        const val OPEN_BROWSER = "ПереходПоСсылкеСОткрытиемБраузера"
        const val OPEN_WEBVIEW = "ПереходПоСсылкеСОткрытиемВебВью"
        const val OPEN_MENU = "ПерейтиВПунктМенюКабинета"
        const val OPEN_DEEP_LINK = "ДипЛинк"

        const val MENU_ITEM_PROMO_CODES = "Промокоды"
        const val MENU_ITEM_PERSONAL_DATA = "ЛичныеДанные"
        const val MENU_ITEM_NOTIFICATIONS = "Уведомления"
        const val MENU_ITEM_REVIEW_APP = "ОценитьПриложение"
        const val MENU_ITEM_SHARE_APP = "ПоделитьсяСДругом"
    }
}
