package di.provider

import gb.cydatra.model.enums.CatalogAvailabilityType
import gb.cydatra.model.enums.CatalogAvailabilityType.Companion.getAvailableCatalogs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoreRepository

/**
 * The stores of a territory (all stores without one), those with known coordinates.
 */
class GetStoresUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val storeRepository: StoreRepository
) {

    suspend fun getStores(territoryCode: Int?) = withContext(dispatcher) {
        storeRepository.getStoresByTerritory(territoryCode, null, null, null)
    }

    /**
     * With availability types, only the stores that offer one of these catalogs.
     */
    suspend fun execute(territory: Int?, availabilityTypes: List<CatalogAvailabilityType>?) =
        getStores(territory).filter { store ->
            availabilityTypes.isNullOrEmpty() || store.getAvailableCatalogs().any { it in availabilityTypes }
        }
}
