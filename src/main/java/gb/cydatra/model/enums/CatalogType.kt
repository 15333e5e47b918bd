/*
 * Numeric catalog type codes with predicates over the constants and one check on raw Int codes.
 */
package gb.cydatra.model.enums

@Suppress("WeakerAccess")
enum class CatalogType(val type: Int) {
    CATALOG(0),
    DISCOUNTER(1),
    DISCOUNTER_PROMO(3),
    ULTRA(4),
    WITHOUT_DELIVERY(5);

    fun isCatalog(): Boolean = this == CATALOG

    /**
     * DISCOUNTER_PROMO also counts as a discounter, so this is true for codes 1 and 3.
     */
    fun isDiscounter(): Boolean = this == DISCOUNTER || isPromoList()

    fun isPromoList(): Boolean = this == DISCOUNTER_PROMO

    fun isUltra(): Boolean = this == ULTRA

    companion object {
        /**
         * Takes the raw Int code, not the enum. It is true only for 3 and 5 and false for any
         * other value.
         */
        fun isShouldHideCountControl(catalogType: Int): Boolean {
            return catalogType == DISCOUNTER_PROMO.type || catalogType == WITHOUT_DELIVERY.type
        }
    }
}
