/*
 * Maps the string codes of button actions onto enum constants; getByValue turns a code received as
 * text into a typed action, or into null when no constant carries that code.
 */
package gb.cydatra.domain.model.button

enum class ButtonAction (val value:String) {
    SHOPS_ON_MAP("ОткрытьМагазиныНаКарте"),
    COUPONS("ОткрытьКупоны"),
    SHARE_APP("ПоделитьсяПриложением"),
    WEB_VIEW("ПерейтиПоСсылкеСОткрытиемВебВью"),
    BROWSER("ПерейтиПоСсылкеСОткрытиемБраузера"),
    BOTTOM_SHEET("ОткрытьБоттомШитСФото"),
    MENU("ПерейтиВПунктМенюКабинета"),
    OPEN_CATALOG("ОткрытьКаталог"),
    PRODUCT_INFO("ОткрытьКарточкуТовара"),
    OPEN_CATALOG_ARTICLES("ПерейтиВКаталогСФильтрациейПоМассивуТоваров"),
    OPEN_CATALOG_GROUP("ПерейтиВКаталогВГруппуТоваров"),
    SET_CART("ПоложитьВКорзинуМассивТоваров"),
    SET_CART_AND_OPEN_CART("ПоложитьВКорзинуМассивТоваровИПерейтиВКорзину"),
    ACTION("ОткрытьАкцию");
    companion object {
        /**
         * Scans the constants in declaration order with exact, case-sensitive equality; a null or
         * unknown code returns null, e.g. "ОткрытьКупоны" returns COUPONS.
         */
        fun getByValue(value: String?): ButtonAction? {
            for (action in ButtonAction.values()) {
                if (action.value == value) {
                    return action
                }
            }
            return null
        }
    }
}
