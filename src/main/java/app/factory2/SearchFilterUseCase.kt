package app.factory2

import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ApiService

class SearchFilterUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: ApiService
) {
    /**
     * Every argument is forwarded unchecked and in the same order, so null text, filter, delivery
     * type or shop ids reach the repository as null.
     */
    suspend fun searchWithFilters(
        useFallbackOnEmpty: Boolean,
        searchText: String?,
        deliveryType: DeliveryType?,
        filter: String?,
        max: Int,
        skip: Int,
        shopIds: List<Long?>?
    ) = withContext(dispatcherDefault) {
        searchRepository.searchWithFilters(
            useFallbackOnEmpty,
            searchText,
            deliveryType,
            filter,
            max,
            skip,
            shopIds
        )
    }
}
