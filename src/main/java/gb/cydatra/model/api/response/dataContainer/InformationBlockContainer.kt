/*
 * Holds one information block as read from JSON whose keys are Russian, with each key mapped to an
 * English Kotlin property by Gson's @SerializedName. The properties describe whether the block and
 * its button are shown, the text of the body, title and button with bold, italic and underline
 * flags for each, image, button, bottom-sheet photo and icon URLs, colour strings, and placement
 * strings. Nothing here parses or checks values. Colours, placements, styles and actions stay raw
 * strings for later code to read.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

/**
 * Only verticalBlockPlacement is declared nullable. This class has no no-argument constructor, so
 * Gson builds it without running the Kotlin constructor. A key missing from the JSON leaves its
 * String field null and its Boolean field false, even where the type says non-null. As a data
 * class, equals and copy use all the constructor properties.
 */
data class InformationBlockContainer(
    @SerializedName("ГоризонтальноеПоложениеКнопки")
    val horizontalButtonPlacement: String, //todo: enumeration values
    @SerializedName("ДействиеКнопки")
    val buttonAction: String, //todo: enumeration values
    @SerializedName("НачертаниеТекста")
    val textStyle: String, //todo: enumeration values
    @SerializedName("НачертаниеТекстаЗаголовка")
    val titleTextStyle: String, //todo: enumeration values
    @SerializedName("НачертаниеТекстаКнопки")
    val buttonTextStyle: String, //todo: enumeration values
    @SerializedName("ПоказыватьБлок")
    val showBlock: Boolean,
    @SerializedName("ПоказыватьКнопку")
    val showButton: Boolean,
    @SerializedName("ПунктМенюДляПерехода")
    val menuItem: String, //todo: enumeration values

    @SerializedName("Текст")
    val text: String,
    @SerializedName("ТекстЖирный")
    val isTextBold: Boolean,
    @SerializedName("ТекстЗаголовка")
    val titleText: String,
    @SerializedName("ТекстЗаголовкаЖирный")
    val isTitleTextBold: Boolean,
    @SerializedName("ТекстЗаголовкаКурсивом")
    val isTitleTextItalic: Boolean,
    @SerializedName("ТекстЗаголовкаПодчеркнутый")
    val isTitleTextUnderlined: Boolean,
    @SerializedName("ТекстКнопки")
    val buttonText: String,
    @SerializedName("ТекстКнопкиЖирный")
    val isButtonTextBold: Boolean,
    @SerializedName("ТекстКнопкиКурсивом")
    val isButtonTextItalic: Boolean,
    @SerializedName("ТекстКнопкиПодчеркнутый")
    val isButtonTextUnderlined: Boolean,
    @SerializedName("ТекстКурсивом")
    val isTextItalic: Boolean,
    @SerializedName("ТекстПодчеркнутый")
    val isTextUnderlined: Boolean,

    @SerializedName("УРЛКартинки")
    val imageUrl: String,
    @SerializedName("УРЛКнопки")
    val buttonUrl: String,
    @SerializedName("УРЛФотоБоттомШита")
    val bottomSheetImageUrl: String,
    @SerializedName("УрлИконки")
    val iconUrl: String,

    @SerializedName("ЦветЗаголовка")
    val titleColor: String,
    @SerializedName("ЦветКнопки")
    val buttonColor: String,
    @SerializedName("ЦветТекста")
    val textColor: String,
    @SerializedName("ЦветТекстаКнопки")
    val buttonTextColor: String,
    @SerializedName("ЦветФонаСтраницы")
    val backgroundColor: String,
    @SerializedName("ЦветОкантовки")
    val strokeColor: String,

    @SerializedName("ПоложениеКартинкиПоВертикали")
    val verticalImagePlacement: String, //todo: enumeration values
    @SerializedName("ВертикальноеРасположениеБлока")
    val verticalBlockPlacement: String?,
)
