/*
 * Maps the string codes of profile tabs onto enum constants, using the same kind of lookup as the
 * button actions.
 */
package gb.cydatra.domain.model.button

enum class ProfilePage (val value: String) {
    PURCHASE_HISTORY("ИсторияПокупок"),
    NOTIFICATIONS("Уведомления"),
    REPORTS("Отчеты"),
    PROMO_CODES("Промокоды");
    companion object {
        /**
         * A null or unmatched code returns null, since matching is exact.
         */
        fun getByValue(value: String?): ProfilePage? {
            for (page in ProfilePage.values()) {
                if (page.value == value) {
                    return page
                }
            }
            return null
        }
    }
}
