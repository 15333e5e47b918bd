/*
 * Gson fills this content block from the JSON keys in the annotations: an optional photo URL, text
 * with its color and size, and a top margin. The bold, italic, underline, font and alignment
 * fields override TextStyleable and TextAligned members, so code using those interfaces can style
 * this block.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName
import ui.text.TextAligned
import ui.text.TextStyleable

/**
 * All fields but photoUrl are var, so they can be changed after parsing.
 */
data class InfoBlockData(
        @SerializedName("УрлФото") val photoUrl: String?,
        @SerializedName("Текст") var text: String?,
        @SerializedName("ЦветТекста") var textColor: String?,
        @SerializedName("РазмерШрифта") var textSize: Int,
        @SerializedName("ТекстЖирный") override var isTextBold: Boolean,
        @SerializedName("ТекстКурсивом") override var isTextItalic: Boolean,
        @SerializedName("ТекстПодчеркнутый") override var isTextUnderline: Boolean,
        @SerializedName("НачертаниеТекста") override var textFont: String?,
        @SerializedName("ВыравниваниеТекста") override var textAlignment: String,
        @SerializedName("ВысотаОтступаВПикселях") var blockMarginTop: Int

) : TextStyleable,
        TextAligned
