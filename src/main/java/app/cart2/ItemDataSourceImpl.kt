package app.cart2

import app.mapper.ProductMapper
import app.model.Product
import app.model.ProductWithCount
import app.model.PromotionProduct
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
import app.delegate.UserInfoDelegate
import app.datasource.ItemDataSource

/**
 * Loads goods through SwnnApi on dispatcherIo and maps them to models. Any response without
 * isSuccess becomes a SwnnApiException.
 */
internal class ItemDataSourceImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val userInfoDelegate: UserInfoDelegate
) : ItemDataSource {

    /**
     * A delegated property, so every access to user calls the delegate. imei, phone and shop are
     * read at call time, not at construction.
     */
    val user by userInfoDelegate

    /**
     * Unlike the other fetches, identity and shop come from the caller rather than from user.
     */
    override suspend fun fetchPromotionGoods(
        imei: String,
        phone: String,
        shop: String,
        promotionId: String,
    ): List<PromotionProduct> {
        val result = withContext(dispatcherIo) {
            api.getPromotionGoods(
                imei = imei,
                phone = phone,
                shopIdentifier = shop,
                GetPromotionGoodsRequest(promotionId)
            )
        }
        return with(result) {
            // Throws with the server message and error code, so nothing is mapped from a failed
            // response.
            if (!isSuccess) {
                throw SwnnApiException(message).setCode(errorCode)
            }
            ProductMapper.toPromotionProducts(result)
        }
    }

    override suspend fun fetchItems(
        availableOnly: Boolean,
        search: String,
        deliveryType: DeliveryType,
        category: String,
        groupType: GroupType,
        page: Int,
        pageSize: Int,
        filters: List<FilterItem.Value>?,
        extraFilters: List<FilterItem.Value>?,
    ): List<ProductWithCount> {
        // Only the network call runs on dispatcherIo. The success check and mapping run in the
        // caller's context.
        val result = withContext(dispatcherIo) {
            api.getItems(
                imei = user.imei,
                phone = user.phone,
                shopIdentifier = user.shop,
                request = GetItemsRequest(
                    availableOnly = availableOnly,
                    search = search,
                    deliveryType = deliveryType.queryValue(),
                    category = category,
                    groupBy = groupType.value,
                    page = page,
                    pageSize = pageSize,
                    filters = filters?.map {
                        GetItemsRequest.FilterItemRequest(
                            id = it.id,
                            value = it.value,
                            name = it.name
                        )
                    },
                    extraFilters = extraFilters
                )
            )
        }
        if (!result.isSuccess) {
            throw SwnnApiException(result.message).setCode(result.errorCode)
        }
        return ProductMapper.toProductsWithCount(result)
    }

    override suspend fun fetchItemsByBarcode(
        exact: Boolean,
        type: Int,
        barcode: String
    ): List<Product> {
        val result = withContext(dispatcherIo) {
            api.getItemsByBarcode(
                imei = user.imei,
                phone = user.phone,
                shopIdentifier = user.shop,
                request = GetItemsByBarcodeRequest(
                    exact = exact,
                    type = type,
                    barcode = barcode
                )
            )
        }
        if (!result.isSuccess) {
            throw SwnnApiException(result.message).setCode(result.errorCode)
        }
        // Only the first table is used, and only when it is the goods table
        return result.data?.firstOrNull()?.takeIf { it.tableName == "Товары" }?.items?.map {
            ProductMapper.toProduct(it)
        } ?: emptyList()
    }

    companion object
}
