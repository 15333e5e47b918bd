package gb.cydatra.model.enums.game

/**
 * Типы игр.
 */
enum class GameType {
    /**
     * Скретч.
     */
    SCRATCH,

    /**
     * Колесо фортуны.
     */
    LUCKY_WHEEL,

    /**
     * Смартики.
     */
    SMARTS,

    /**
     *  Без розыгрыша.
     */
    WITHOUT;

    /**
     * @return true, если тип игры - без розыгрыша.
     */
    fun isWithoutGame() = this == WITHOUT

    companion object {

        /**
         * Maps an incoming string to a type with an exact match. Null or any unlisted string gives
         * null, not a fallback constant.
         */
        @JvmStatic
        fun fromString(string: String?): GameType? =
            when (string) {
                "СмартКолесо" -> LUCKY_WHEEL
                "Стирание" -> SCRATCH
                "Смартики" -> SMARTS
                "БезРозыгрыша" -> WITHOUT
                else -> null
            }
    }

}
