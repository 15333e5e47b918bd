package app.factory2

import gb.cydatra.domain.model.FilterItem
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ApiService

class SearchFilterUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: ApiService
) {
    /**
     * Every argument is forwarded unchecked and in the same order; a null store id reaches the
     * repository as null.
     */
    suspend fun searchWithFilters(
        isStore: Boolean,
        line: String,
        swad: DeliveryType,
        code: Int,
        sort: Int,
        storeId: String?,
        filters: List<FilterItem.Value>?
    ) = withContext(dispatcherDefault) {
        searchRepository.searchByLine(isStore, line, swad, code, sort, storeId, filters)
    }
}
