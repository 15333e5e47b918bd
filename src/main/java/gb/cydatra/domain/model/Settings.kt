/*
 * Holds user, store, territory and catalog-availability settings, plus two flags derived from the
 * three catalog booleans.
 */
package gb.cydatra.domain.model

data class Settings(
    val availableDeliveryCatalog: Boolean,
    val availableUltraCatalog: Boolean,
    val availableDiscounterCatalog: Boolean,
    val name: String,
    val userId: String,
    val qrCode: String,
    val orderCount: Int,
    val deliveryCount: Int,
    val partnerId: String,
    val groupIbId: String,
    val couponCount: Int,
    val availableChatSupport: Boolean,
    val hasEmptyFields: Boolean,
    val maxPurchaseConst: Int,
    val territoryCode: Int,
    val territoryName: String,
    val storeId: String,
    val storeName: String,
    val shareAppBlock: ShareAppBlock?
) {
    /**
     * True when any of the delivery, ultra or discounter catalogs is available.
     */
    val isCatalogAvailable: Boolean
        get() = availableDeliveryCatalog || availableUltraCatalog || availableDiscounterCatalog

    /**
     * Like isCatalogAvailable, but leaves out the delivery catalog.
     */
    val isUltraOrDiscounterAvailable: Boolean
        get() = availableUltraCatalog || availableDiscounterCatalog
}
