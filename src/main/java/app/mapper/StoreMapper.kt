package app.mapper

import app.extensions.toDouble
import gb.cydatra.domain.model.Store
import gb.cydatra.model.api.response.GetStoresByTerritoryResponse
import gb.cydatra.model.enums.CatalogAvailabilityType.Companion.getAvailableCatalogs

fun GetStoresByTerritoryResponse.Item.toStore(): Store {
    val response = Store(
        storeId = storeId.orEmpty(),
        name = name.orEmpty(),
        city = city.orEmpty(),
        address = address.orEmpty(),
        workTime = workTime.orEmpty(),
        lat = lat.toDouble(),
        lon = lon.toDouble(),
        isUltraCatalogAvailable = isUltraCatalogAvailable ?: false,
        isDiscounterCatalogAvailable = isDiscounterCatalogAvailable ?: false,
        isDeliveryCatalogAvailable = isDeliveryCatalogAvailable ?: false,
        isSelected = isSelected ?: false
    )
    // getAvailableCatalogs reads the store built above, so it must run after the three catalog
    // flags are set. copy returns a new Store with only availableCatalogs changed.
    return response.copy(availableCatalogs = response.getAvailableCatalogs())
}
