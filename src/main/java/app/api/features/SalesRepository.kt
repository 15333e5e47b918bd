/*
 * Provides purchase history, single sales and reordering from a past sale for the current user.
 * Purchase history is a Paging 3 Pager exposed as a Flowable of paged data. Whenever the pager
 * needs a source, its factory builds a fresh PurchaseHistoryPagingSource with the same filters.
 * The other two calls read user info once and go straight to SwnnApi, and getSale is reduced to
 * the response's data container.
 */
package app.api.features

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava3.flowable
import app.user.UserInfoDelegate
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.request.SaleRequest
import gb.cydatra.model.api.response.SaleResponse
import gb.cydatra.model.enums.PurchaseDeliveryType
import gb.cydatra.model.repository.PurchaseHistoryPagingSource

class SalesRepository(
    private val swnnApi: SwnnApi,
    userInfoDelegate: UserInfoDelegate
) {

    private val userInfo by userInfoDelegate


    // The user info is read once here and shared by every paging source the pager creates.
    fun getPurchaseHistory(
        periodStart: String,
        periodEnd: String,
        amountFrom: Float?,
        amountTo: Float?,
        deliveryTyp: PurchaseDeliveryType?
    ) = userInfo.let {
        // With PAGE_SIZE 20 and PREFETCH_DISTANCE 5, the next page is requested once the reader
        // comes within 5 items of the loaded end. An initialLoadSize of 1 replaces the default
        // first load of three pages, which would be 60 items.
        Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                PurchaseHistoryPagingSource(
                    swnnApi = swnnApi,
                    imei = it.imei,
                    phone = it.phone,
                    shopRef = it.shop,
                    periodStart = periodStart,
                    periodEnd = periodEnd,
                    minCost = amountFrom,
                    maxCost = amountTo,
                    type = deliveryTyp
                )
            }
        )
            .flowable
    }

    fun getSale(saleRef: String, deliveryType: String) =
        userInfo.let {
            swnnApi.getSale(
                it.imei,
                it.phone,
                it.shop,
                saleRequest = SaleRequest(
                    saleRef = saleRef,
                    deliveryType = deliveryType
                )
            )
        }
            .map(SaleResponseMapper::getSalesContainer)

    /**
     * Returns the API result unmapped, unlike getSale.
     */
    fun setCartFromSale(saleRef: String, deliveryType: String) =
        userInfo.let {
            swnnApi.setCartFromSalesHystory(
                it.imei,
                it.phone,
                it.shop,
                saleRequest = SaleRequest(
                    saleRef = saleRef,
                    deliveryType = deliveryType
                )
            )
        }

    private object SaleResponseMapper {

        /**
         * Drops the rest of the response; no success check is made here.
         */
        fun getSalesContainer(response: SaleResponse) =
            response.dataContainer

    }

    companion object {

        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 5
    }
}
