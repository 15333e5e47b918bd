/*
 * Loads catalog groups for a store, delivery type and address on the injected dispatcher, passing
 * every argument straight to the repository; isDiscounter defaults to true and address to null.
 */
package app.catalog

import repository.CatalogRepository
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CatalogDeliveryLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val catalogRepository: CatalogRepository
) {

    suspend fun loadDeliveryCatalog(
        isDiscounter: Boolean = true,
        storeId: String?,
        deliveryType: DeliveryType,
        address: String? = null,
    ) = withContext(dispatcherDefault) {
        catalogRepository.getCatalogGroups(isDiscounter, storeId, deliveryType, address)
    }
}
