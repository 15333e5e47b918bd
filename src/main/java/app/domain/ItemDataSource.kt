package app.domain

import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.ProductsWithCount
import gb.cydatra.domain.model.PromotionProduct
import gb.cydatra.model.enums.DeliveryType

/**
 * Goods of the catalog: a page of goods, the goods of a promotion, goods found by a barcode.
 */
interface ItemDataSource {

    suspend fun fetchPromotionGoods(imei: String, phone: String, shop: String, promotionId: String): PromotionProduct

    suspend fun fetchGoods(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType?,
        groupCode: String?,
        groupType: GroupType?,
        pageNumber: Int,
        sortCode: Int,
        filters: List<FilterItem.Value>?,
        articles: List<String>?,
    ): ProductsWithCount

    suspend fun fetchItemsByBarcode(isDiscounter: Boolean, territoryCode: Int, barcode: String): List<Product>
}
