package repository

import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.search.SearchHistoryItem
import gb.cydatra.domain.model.search.SearchResult
import gb.cydatra.model.enums.DeliveryType

/**
 * The search repository: search by a line of text, and the user's search history.
 */
interface ApiService {

    suspend fun searchByLine(
        isDiscounter: Boolean,
        query: String,
        deliveryType: DeliveryType,
        pageNumber: Int,
        sortCode: Int,
        storeId: String?,
        filters: List<FilterItem.Value>?
    ): SearchResult

    suspend fun getSearchHistory(): List<SearchHistoryItem>

    suspend fun deleteSearchString(searchString: String)

    suspend fun clearSearchHistory()
}
