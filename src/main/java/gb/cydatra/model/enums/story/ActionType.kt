package gb.cydatra.model.enums.story

/**
 * Действие, открытие.
 */
enum class ActionType {

    /**
     * Открыть акцию.
     */
    OPEN_ACTION,

    /**
     * Открыть карточку товара.
     */
    OPEN_GOOD,

    /**
     * Установить товары в корзину.
     */
    ADD_CART_GOODS,

    /**
     * Установить товары в корзину и перейти в нее.
     */
    ADD_AND_OPEN_CART_GOODS,

    /**
     * Перейти к каталогу с фильтрацией по массиву товаров.
     */
    OPEN_CATALOG_WITH_FILTER,

    /**
     * Перейти к каталогу или группе товаров.
     */
    OPEN_CATALOG,

    /**
     * Поделиться приложением.
     */
    SHARE_APP,

    /**
     * Открыть вебвью.
     */
    OPEN_WEB_VIEW,

    /**
     * Открыть браузер.
     */
    OPEN_BROWSER,

    /**
     * Catch-all returned by fromString for any string not listed, so unknown actions never throw.
     */
    OTHER;

    /**
     * Matching in fromString is exact and case-sensitive. The parameter is non-null, so callers
     * must handle a missing value before calling.
     */
    companion object {

        /**
         * Строковое значение.
         *
         * @param string - строковое значение.
         */
        @JvmStatic
        fun fromString(string: String) = when (string) {
            "ОткрытьКарточкуТовара" -> OPEN_GOOD
            "ОткрытьАкцию" -> OPEN_ACTION
            "ПоложитьВКорзинуМассивТоваров" -> ADD_CART_GOODS
            "ПоложитьВКорзинуМассивТоваровИПерейтиВКорзину" -> ADD_AND_OPEN_CART_GOODS
            "ПерейтиПоСсылкеСОткрытиемВебВью" -> OPEN_WEB_VIEW
            "ПерейтиПоСсылкеСОткрытиемБраузера" -> OPEN_BROWSER
            "ПоделитьсяПриложением" -> SHARE_APP
            "ПерейтиВКаталогВГруппуТоваров" -> OPEN_CATALOG
            "ПерейтиВКаталогСФильтрациейПоМассивуТоваров" -> OPEN_CATALOG_WITH_FILTER
            else -> OTHER
        }
    }
}
