package ui.text

interface TextAligned {
    /**
     * Расположение текста (может быть)
     *  - "Слева" (до левого края)
     *  - "Справа" (до правого края)
     *  - любое другое значение (по умолчанию)
     */
    val textAlignment: String

    /**
     * Хелпер для преобразования расположения в число
     */
    abstract class AlignmentHelper {
        companion object {
            /**
             * Exact, case-sensitive match: "Слева" gives 2, "Справа" gives 3, and any other text,
             * such as "слева", gives 4.
             */
            fun TextAligned.toAlignmentCode() =
                when (textAlignment) {
                    "Слева" -> 2
                    "Справа" -> 3
                    else -> 4
                }
        }
    }
}
