/*
 * Wraps three catalogue API calls (promotion goods, paged item lists and barcode lookup), each run
 * on the IO dispatcher, checked for success and mapped to domain models. Failed responses throw
 * SwnnApiException with the response's message and error code. fetchGoods and fetchItemsByBarcode
 * take imei, phone and shop from the delegated user property, while fetchPromotionGoods receives
 * them as arguments.
 */
package app.cart2

import app.mapper.toProduct
import app.mapper.toProductsWithCount
import app.mapper.toPromotionProducts
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.ProductsWithCount
import gb.cydatra.domain.model.PromotionProduct
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.GetItemsByBarcodeRequest
import gb.cydatra.model.api.request.GetItemsRequest
import gb.cydatra.model.api.request.GetPromotionGoodsRequest
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.user.UserInfoDelegate
import app.domain.ItemDataSource

internal class ItemDataSourceImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val userInfoDelegate: UserInfoDelegate
) : ItemDataSource {

    /**
     * Delegated to userInfoDelegate, so each access goes through the delegate; fetchGoods and
     * fetchItemsByBarcode read it inside the IO context.
     */
    val user by userInfoDelegate

    override suspend fun fetchPromotionGoods(
        imei: String,
        phone: String,
        shop: String,
        promotionId: String,
    ): PromotionProduct {
        val result = withContext(dispatcherIo) {
            api.getPromotionGoods(
                imei,
                phone,
                shop,
                GetPromotionGoodsRequest(promotionId)
            )
        }
        return with(result) {
            if (!isSuccess) {
                throw SwnnApiException(message).setCode(errorCode)
            }
            // The whole response, not just its data part, is mapped into the PromotionProduct.
            result.toPromotionProducts()
        }
    }

    override suspend fun fetchGoods(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType?,
        groupCode: String?,
        groupType: GroupType?,
        pageNumber: Int,
        sortCode: Int,
        filters: List<FilterItem.Value>?,
        articles: List<String>?,
    ): ProductsWithCount {
        val result = withContext(dispatcherIo) {
            // A null deliveryType or groupType falls back to DELIVERY or CATALOG before conversion
            // to its request value; the other arguments pass through unchanged.
            api.getItems(
                user.imei,
                user.phone,
                user.shop,
                GetItemsRequest(
                    isDiscounter = isDiscounter,
                    storeId = storeId,
                    deliveryType = (deliveryType ?: DeliveryType.DELIVERY).queryValue(),
                    groupCode = groupCode,
                    groupType = (groupType ?: GroupType.CATALOG).value,
                    pageNumber = pageNumber,
                    sortCode = sortCode,
                    filters = filters?.map {
                        // Each filter value is copied field by field into the request's own filter
                        // type; a null filter list stays null rather than becoming empty.
                        GetItemsRequest.FilterItemRequest(
                            id = it.id,
                            value = it.value,
                            name = it.name
                        )
                    },
                    articles = articles
                )
            )
        }
        if (!result.isSuccess) {
            throw SwnnApiException(result.message).setCode(result.errorCode)
        }
        return result.toProductsWithCount()
    }

    override suspend fun fetchItemsByBarcode(
        isDiscounter: Boolean,
        territoryCode: Int,
        barcode: String
    ): List<Product> {
        val result = withContext(dispatcherIo) {
            api.getItemsByBarcode(
                user.imei,
                user.phone,
                user.shop,
                GetItemsByBarcodeRequest(
                    isDiscounter = isDiscounter,
                    territoryCode = territoryCode,
                    barcode = barcode
                )
            )
        }
        // Past this check, a missing first table, a first table with another name, or null items
        // all yield an empty list rather than an error.
        if (!result.isSuccess) {
            throw SwnnApiException(result.message).setCode(result.errorCode)
        }
        // Only the first table is used, and only when it is the goods table
        return result.data?.firstOrNull()?.takeIf { it.tableName == "Товары" }?.items?.map {
            it.toProduct()
        } ?: emptyList()
    }

    companion object
}
