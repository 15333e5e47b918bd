/*
 * Describes, for Gson, the JSON shape of a stories response. The top-level object holds a list of
 * named tables. Each table keeps its rows as raw JsonElement values, so Gson does not map those
 * rows while it reads the response. The nested Story, ItemForCart, StoryArticle and StoryPage
 * classes are row shapes that rows can be turned into in a separate Gson step, and StoryPage holds
 * its ItemForCart list directly.
 */
package gb.cydatra.model.api.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GetStoriesResponse(
    @SerializedName("Data") val data: List<Data>
): BaseResponse() {
    /**
     * tableName is the only label on a block of rows. Because the rows stay untyped, a reader must
     * pick the target class for each block itself.
     */
    data class Data(
        @SerializedName("TableName") val tableName: String,
        @SerializedName("Data") val data: List<JsonElement>
    )

    /**
     * Every field is nullable, so a key missing from a row leaves that field null.
     */
    data class Story(
        @SerializedName("Магазин") val shopId: String?,
        @SerializedName("История") val storyId: String?,
        @SerializedName("Порядок") val order: Int?,
        @SerializedName("ИсторияПросмотрена") val hasBeenWatched: Boolean?,
        @SerializedName("УРЛПревью") val previewUrl: String?,
        @SerializedName("ИмяИстории") val name: String?,
        @SerializedName("ДатаОкончания") val endDate: String?,
    )

    /**
     * count is a Float, so a fractional quantity such as 1.5 is read without error.
     */
    data class ItemForCart(
        @SerializedName("Артикул") val article: String?,
        @SerializedName("Количество") val count: Float?,
    )

    /**
     * pageId reads the same JSON key as StoryPage.pageId, so rows of the two shapes can be matched
     * on that value.
     */
    data class StoryArticle(
        @SerializedName("СтраницаИстории") val pageId: String?,
        @SerializedName("Артикул") val article: String?,
    )

    /**
     * pageNumber and pageTime are Int, so Gson throws if either holds a fractional JSON number.
     * borderWidth is read as a String even when the JSON value is numeric.
     */
    data class StoryPage(
        @SerializedName("История") val storyId: String?,
        @SerializedName("СтраницаИстории") val pageId: String?,
        @SerializedName("НомерСтраницы") val pageNumber: Int?,
        @SerializedName("УРЛКартинки") val backgroundUrl: String?,
        @SerializedName("ЦветФонаСтраницы") val backgroundColor: String?,
        @SerializedName("ТекстЗаголовка") val title: String?,
        @SerializedName("ТекстЗаголовкаЖирный") val titleIsBold: Boolean?,
        @SerializedName("ТекстЗаголовкаКурсивом") val titleIsItalic: Boolean?,
        @SerializedName("ТекстЗаголовкаПодчеркнутый") val titleIsUnderline: Boolean?,
        @SerializedName("ТекстЗаголовкаНачертание") val titleFont: String?,
        @SerializedName("ЦветЗаголовка") val titleColor: String?,
        @SerializedName("ТекстСтраницы") val text: String?,
        @SerializedName("ТекстСтраницыЖирный") val textIsBold: Boolean?,
        @SerializedName("ТекстСтраницыКурсивом") val textIsItalic: Boolean?,
        @SerializedName("ТекстСтраницыПодчеркнутый") val textIsUnderline: Boolean?,
        @SerializedName("ТекстСтраницыНачертание") val textFont: String?,
        @SerializedName("ЦветТекстаСтраницы") val textColor: String?,
        @SerializedName("ПоказыватьКнопку") val showButton: Boolean?,
        @SerializedName("ТекстКнопки") val buttonText: String?,
        @SerializedName("ЦветКнопки") val buttonColor: String?,
        @SerializedName("ТекстКнопкиЖирный") val buttonTextIsBold: Boolean?,
        @SerializedName("ТекстКнопкиКурсивом") val buttonTextIsItalic: Boolean?,
        @SerializedName("ТекстКнопкиПодчеркнутый") val buttonTextIsUnderline: Boolean?,
        @SerializedName("ТекстКнопкиНачертание") val buttonTextFont: String?,
        @SerializedName("ЦветТекстаКнопки") val buttonTextColor: String?,
        @SerializedName("ГоризонтальноеПоложениеКнопки") val horizontalState: String?,
        @SerializedName("ВертикальноеПоложениеКнопки") val verticalState: String?,
        @SerializedName("ДействиеКнопки") val buttonAction: String?,
        @SerializedName("ВидШаблона") val pageType: String?,
        @SerializedName("УРЛКнопки") val buttonURL: String?,
        @SerializedName("ГруппаТоваров") val productsGroup: String?,
        @SerializedName("КодАкции") val promotionCode: String?,
        @SerializedName("Артикул") val article: String?,
        @SerializedName("ЦветОкантовки") val borderColor: String?,
        @SerializedName("КолвоПикселейВОкантовке") val borderWidth: String?,
        @SerializedName("ВремяСтраницы") val pageTime: Int?,
        @SerializedName("АртикулыДляДобавленияВКорзину") val articlesForCart: List<ItemForCart>?,
    )
}
