/*
 * Holds one content block parsed by Gson, whose type string decides its layout margins through the
 * two computed properties below.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

data class InfoBlock(
        @SerializedName("Порядок")
        val position: Int,
        @SerializedName("ТипБлока")
        val type: String?,
        @SerializedName("Данные")
        val data: InfoBlockData
) {
        companion object {
                const val MARGIN_HORIZONTAL = 12
                const val MARGIN_BOTTOM_TEXT = 24
                const val MARGIN_BOTTOM_PHOTO = 32
                const val TYPE_INDENT = "Отступ"
                const val TYPE_PHOTO = "Фото"
                const val TYPE_TEXT = "Текст"
        }

        /**
         * Evaluated on every read, with nothing cached; a null or unknown type falls to the text
         * margin, so type null gives 24.
         */
        val marginBottom: Int
                get() =
                        when (type) {
                                // Indent blocks use the blockMarginTop value from their own data
                                // as this bottom margin.
                                TYPE_INDENT -> data.blockMarginTop
                                TYPE_PHOTO -> MARGIN_BOTTOM_PHOTO
                                else -> MARGIN_BOTTOM_TEXT
                        }

        val marginHorizontal: Int
                get() {
                        // Photo blocks get 0, spanning the full width; every other type, including
                        // null, gets 12.
                        return if (type == TYPE_PHOTO) 0 else MARGIN_HORIZONTAL
                }
}
