/*
 * Lists the product group kinds with their string values, turns strings back into constants
 * through fromValue and classifies constants with extension checks declared in the companion
 * object.
 */
package gb.cydatra.domain.model

enum class GroupType(val value: String) {
    CATALOG("catalog"), // обычная категория
    FAVORITES("favorites"), // избранное
    CATALOG_FAVORITES("catalog_favorites"), //избранное внутри категори
    MAIN_SPECIAL_OFFERS("main_special_offers"), //главная спецпроедложения
    MAIN_TRENDING("main_trending"), //главная тренды
    MAIN_NEW("main_new"), //главная новинки
    CATALOG_SALE("catalog_sale"), // скидкавнутри категории
    CATALOG_NEW("catalog_new"), //новинкивнутрикатегории
    CATALOG_TRENDING("catalog_trending"), //трендывнутрикатегории
    ALL("all"), //поисквовсёмкаталоге
    UNKNOWN("unknown");

    companion object {
        /**
         * Searches every constant in order; null or any string without a match gives UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: String?): GroupType = values().find { it.value == value } ?: UNKNOWN

        /**
         * These extensions live in the companion, so callers outside GroupType need them imported
         * to use them; this one is true just for the three MAIN_ constants.
         */
        fun GroupType.isMainGroup(): Boolean =
            isMainSpecialOffers() || isMainTrending() || isMainNew()

        fun GroupType.isMainSpecialOffers(): Boolean = this == MAIN_SPECIAL_OFFERS

        fun GroupType.isMainTrending(): Boolean = this == MAIN_TRENDING

        fun GroupType.isMainNew(): Boolean = this == MAIN_NEW

        fun GroupType.isFavorites(): Boolean = this == FAVORITES
    }
}
