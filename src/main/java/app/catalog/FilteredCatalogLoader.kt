/*
 * Loads catalog filters for a category, a title and a list of selected filters. On the injected
 * dispatcher it reads the current delivery type, derives the flag and the store from settings, and
 * queries the repository. Filters whose type is UNKNOWN are dropped from the result.
 */
package app.catalog

import app.delivery4.GetSettingsUseCase
import repository.CatalogRepository
import delivery.DeliverySettingsInteractor
import gb.cydatra.domain.model.FilterType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FilteredCatalogLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val catalogRepository: CatalogRepository,
    private val getSettingsUseCase: GetSettingsUseCase
) {

    suspend fun loadFilteredItems(
        categoryId: String?,
        title: String?,
        filters: List<String>?
    ) = withContext(dispatcherDefault) {
        val deliveryType = deliverySettingsInteractor.deliveryType

        // True when the order is not delivered, so the store is passed along
        val isDelivery = !deliveryType.isDelivery
        val settings = getSettingsUseCase(false)
        // The store id is sent only when the flag is true; otherwise null goes to the repository.
        val storeId = if (isDelivery) settings.storeId else null

        catalogRepository.getFilters(
            isDelivery, storeId, deliveryType, categoryId, title, filters
        ).filter { it.filterType != FilterType.UNKNOWN }
    }
}
