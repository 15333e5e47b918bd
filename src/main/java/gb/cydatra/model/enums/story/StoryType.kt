/*
 * Backing layout template for a story; fromString maps the server template string to a constant
 * and falls back to OTHER.
 */
package gb.cydatra.model.enums.story

/**
 * Тип шаблона для подложки.
 */
enum class StoryType {
    BOTTOM,
    CENTER,
    TOP,
    WITHOUT_TEXT,
    /**
     * Returned by fromString for any string outside the four templates, so callers never get null.
     */
    OTHER;

    companion object {

        /**
         * Строковое значение.
         *
         * @param string - строковое значение.
         */
        @JvmStatic
        fun fromString(string: String) = when (string) {
            "ШаблонЗаголовокСверхуТекстСверху" -> TOP
            "ШаблонЗаголовокПоЦентруТекстПоЦентру" -> CENTER
            "ШаблонЗаголовокСнизуТекстСнизу" -> BOTTOM
            "ШаблонПодложкаБезНаложенияТекста" -> WITHOUT_TEXT
            else -> OTHER
        }
    }
}
