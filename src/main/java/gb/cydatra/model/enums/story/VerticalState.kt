/*
 * Vertical position parsed from a server string by fromString, with OTHER instead of null for
 * unmatched input.
 */
package gb.cydatra.model.enums.story

/**
 * Положение по вертикали.
 */
enum class VerticalState {
    /**
     * fromString maps both "Сверху" and "Вверху" here.
     */
    TOP,
    CENTER,
    BOTTOM,
    AFTER_TEXT,
    BEFORE_TEXT,
    OTHER;

    /**
     * True only for BEFORE_TEXT; AFTER_TEXT and every other constant give false.
     */
    val isBeforeText get() = this == BEFORE_TEXT

    companion object {

        /**
         * Строковое значение.
         *
         * @param string - строковое значение.
         */
        @JvmStatic
        fun fromString(string: String) = when (string) {
            "Сверху" -> TOP
            "ПоЦентру" -> CENTER
            "ПередТекстом" -> BEFORE_TEXT
            "ПослеТекста" -> AFTER_TEXT
            "Снизу" -> BOTTOM
            "Вверху" -> TOP
            else -> OTHER
        }
    }
}
