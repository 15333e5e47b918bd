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

    var sortingItem: SortingItem?

    suspend fun getSorting(isSearch: Boolean): List<SortingItem>

    suspend fun getGoodInfo(
        isReplacement: Boolean,
        goodsId: String,
        deliveryType: DeliveryType,
        imei: String,
        phone: String,
        shop: String,
        headerUpdate: String?
    ): GoodsFullInfo

    suspend fun getCatalogGroups(
        isSearch: Boolean,
        searchQuery: String?,
        deliveryType: DeliveryType,
        categoryId: String?
    ): List<CategoryGroup>

    suspend fun getRatings(
        imei: String,
        userId: String,
        shopRef: String,
        vendorCode: String,
        page: Int,
        pageSize: Int,
        field: String,
        direction: String,
        onlyWithPhoto: Boolean,
    ): RatingsData

    suspend fun getFilters(
        isSearch: Boolean,
        searchQuery: String?,
        deliveryType: DeliveryType,
        categoryId: String?,
        subcategoryId: String?,
        categoryGroups: List<String>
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
