/*
 * Derives the catalog modes a Store offers from its ultra, discounter and delivery availability
 * flags.
 */
package gb.cydatra.model.enums

import gb.cydatra.domain.model.Store

enum class CatalogAvailabilityType {
    DELIVERY, PICKUP, OFFLINE;

    companion object {
        @JvmStatic
        fun Store.getAvailableCatalogs(): List<CatalogAvailabilityType> {
            val list = mutableListOf<CatalogAvailabilityType>()

            // OFFLINE is added only when all three flags are false, so it never appears next to
            // DELIVERY or PICKUP. For example, only the discounter flag set yields [PICKUP].
            val isUnavailable = !isUltraCatalogAvailable
                    && !isDiscounterCatalogAvailable
                    && !isDeliveryCatalogAvailable

            if (isUltraCatalogAvailable || isDeliveryCatalogAvailable) list.add(DELIVERY)
            if (isDiscounterCatalogAvailable) list.add(PICKUP)
            if (isUnavailable) list.add(OFFLINE)

            return list
        }
    }
}
