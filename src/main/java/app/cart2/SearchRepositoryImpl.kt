/*
 * Runs catalog search and search-history calls against SwnnApi on the IO dispatcher, sending the
 * current user's imei, phone and shop with each request. Each method makes one API call off the
 * caller's context, checks isSuccess, and throws SwnnApiException carrying the response message
 * and error code when it is false. On success the response is mapped to domain types. The class
 * holds no mutable fields, so the methods need no particular call order.
 */
package app.cart2

import app.user.UserInfoDelegate
import app.mapper.toSearchResult
import repository.ApiService
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.domain.model.search.SearchHistoryItem
import gb.cydatra.domain.model.search.SearchResult
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.DeleteSearchStringRequest
import gb.cydatra.model.api.request.GetItemsRequest
import gb.cydatra.model.api.request.SearchByLineRequest
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SearchRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val userInfoDelegate: UserInfoDelegate
) : ApiService {

    /**
     * Reading user goes through the delegate's getValue on every access, so each request uses the
     * user data current at call time.
     */
    private val user: UserInfo by userInfoDelegate

    override suspend fun searchByLine(
        isDiscounter: Boolean,
        query: String,
        deliveryType: DeliveryType,
        pageNumber: Int,
        sortCode: Int,
        storeId: String?,
        filters: List<FilterItem.Value>?
    ): SearchResult {
        // withContext moves the network call onto dispatcherIo, and the response is returned to
        // the caller's context.
        val response = withContext(dispatcherIo) {
            api.searchByLine(
                user.imei,
                user.phone,
                user.shop,
                SearchByLineRequest(
                    isDiscounter = isDiscounter,
                    storeId = storeId,
                    deliveryType = deliveryType.queryValue(),
                    query = query,
                    pageNumber = pageNumber,
                    sortCode = sortCode,
                    groupType = GroupType.CATALOG.value,
                    filters = filters?.map {
                        // Each FilterItem.Value becomes a request filter with the same id, value
                        // and name; a null filter list stays null rather than becoming an empty
                        // list.
                        GetItemsRequest.FilterItemRequest(
                            id = it.id,
                            value = it.value,
                            name = it.name
                        )
                    }
                )
            )
        }
        // Failure is decided by the isSuccess flag alone, and the thrown exception keeps the
        // server's errorCode through setCode.
        if (!response.isSuccess) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
        return response.toSearchResult()
    }

    override suspend fun getSearchHistory(): List<SearchHistoryItem> {
        val response = withContext(dispatcherIo) {
            api.getSearchHistory(
                user.imei,
                user.phone,
                user.shop
            )
        }
        if (!response.isSuccess) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
        // A null searchHistory gives an empty list, and a missing id or query text becomes an
        // empty string instead of failing.
        return response.searchHistory?.map { item ->
            SearchHistoryItem(
                id = item.searchQueryId.orEmpty(),
                name = item.searchQuery.orEmpty()
            )
        } ?: emptyList()
    }

    /**
     * The argument is sent as searchQueryId, so callers pass a history item's id, not the query
     * text.
     */
    override suspend fun deleteSearchString(searchString: String) {
        val response = withContext(dispatcherIo) {
            api.deleteSearchString(
                user.imei,
                user.phone,
                user.shop,
                DeleteSearchStringRequest(
                    searchQueryId = searchString
                )
            )
        }
        if (!response.isSuccess) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
    }

    /**
     * Clears all history in one call and returns nothing; the only outcome callers see is an
     * exception on failure.
     */
    override suspend fun clearSearchHistory() {
        val response = withContext(dispatcherIo) {
            api.clearSearchHistory(
                user.imei,
                user.phone,
                user.shop
            )
        }
        if (!response.isSuccess) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
    }
}
