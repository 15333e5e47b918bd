package gb.cydatra.model.enums.story

/**
 * Положение по горизонтали.
 */
enum class HorizontalState {
    /**
     * START comes from the left label and END from the right one.
     */
    START,
    CENTER,
    END,

    /**
     * Расположение на всю ширину.
     */
    MATCH_PARENT,
    /**
     * Returned by fromString for any unlisted string, since matching is exact.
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
            "Лево" -> START
            "ПоЦентру" -> CENTER
            "ПоШиринеСтраницы" -> MATCH_PARENT
            "Право" -> END
            else -> OTHER
        }
    }
}
