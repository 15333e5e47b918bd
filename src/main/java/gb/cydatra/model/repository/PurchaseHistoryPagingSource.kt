/*
 * Loads purchase history page by page for Paging 3 through the RxJava 3 API. Each load builds a
 * SalesHistoryRequest from the fixed filters and the page number, and sends it on the io
 * scheduler. The answer becomes a page whose keys point to the neighbouring page numbers. Failures
 * become LoadResult.Error instead of an error signal.
 */
package gb.cydatra.model.repository

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.request.SalesHistoryRequest
import gb.cydatra.model.api.response.Sale
import gb.cydatra.model.enums.PurchaseDeliveryType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class PurchaseHistoryPagingSource(
    private val swnnApi: SwnnApi,
    private val imei: String,
    private val phone: String,
    private val shopRef: String,
    private val periodStart: String,
    private val periodEnd: String,
    private val minCost: Float? = null,
    private val maxCost: Float? = null,
    private val type: PurchaseDeliveryType? = null,
) : RxPagingSource<Int, Sale>() {

    /**
     * Takes the page nearest the anchor and steps from a neighbour's key. For example, prevKey 2
     * gives refresh key 3, and with no prevKey, nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Sale>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Sale>> {

        // Pages are numbered from 1, and the initial load has no key.
        val page = params.key ?: 1
        val periodStart = periodStart
        val periodEnd = periodEnd
        // Missing cost bounds become 1 and Int.MAX_VALUE as a float, so the request always carries
        // both limits.
        val minCost = minCost ?: 1f
        val maxCost = maxCost ?: Int.MAX_VALUE.toFloat()
        val purchaseDeliveryType = type

        val goodsRequest = SalesHistoryRequest(
            periodStart,
            periodEnd,
            page,
            purchaseDeliveryType?.queryServerValue(),
            minCost,
            maxCost
        )

        // SwnnApi answers with an RxJava 2 Single; paging wants RxJava 3, so it is bridged here.
        return Single.fromPublisher(swnnApi.getSalesHistory(imei, phone, shopRef, goodsRequest).toFlowable())
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, Sale>> {
                // Page 1 has no previous key. An empty sales list ends paging, so one extra
                // request is made after the last full page.
                LoadResult.Page(
                    data = it.dataContainer.sales,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (it.dataContainer.sales.isEmpty()) null else page + 1
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }
}
