/*
 * Suspending catalog access for sort options, item details, category groups, filters, reviews with
 * the user's own rating, and the favorite flag. The store, delivery type and isDiscounter flag are
 * passed along where a call takes them, and the chosen sorting is held as a mutable property
 * beside the calls.
 */
package repository

import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.FavoriteState
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.goods.GoodsFullInfo
import gb.cydatra.domain.model.RatingsData
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.domain.model.UserRating
import gb.cydatra.model.enums.DeliveryType

interface CatalogRepository {

    /**
     * Callers read and write this between calls; it is nullable, so every reader must handle
     * having no sorting.
     */
    var sortingItem: SortingItem?

    suspend fun getSorting(isSearch: Boolean): List<SortingItem>

    suspend fun getGoodInfo(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType,
        imei: String,
        phone: String,
        shop: String,
        code: String
    ): GoodsFullInfo

    suspend fun getCatalogGroups(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType,
        parentCode: String?
    ): List<CategoryGroup>

    /**
     * Only the identifiers are required; the defaults ask for page 1 of 20 entries, an empty sort
     * field and direction, and entries with or without photos.
     */
    suspend fun getRatings(
        imei: String,
        userId: String,
        shopRef: String,
        vendorCode: String,
        page: Int = 1,
        pageSize: Int = 20,
        field: String = "",
        direction: String = "",
        onlyWithPhoto: Boolean = false,
    ): RatingsData

    suspend fun getFilters(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType,
        parentId: String?,
        groupId: String?,
        articles: List<String>?
    ): List<FilterItem>

    suspend fun getCurrentUserRating(imei: String, phone: String, shop: String, goodsId: String): UserRating

    suspend fun setFavoriteGoods(
        imei: String,
        phone: String,
        goodsId: String,
        shop: String,
        isFavorite: Boolean
    ): FavoriteState
}
