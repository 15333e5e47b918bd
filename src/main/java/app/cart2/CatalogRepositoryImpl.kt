/*
 * Exposes catalog data (sorting options, goods details, category groups, ratings, filters, the
 * user's own rating and favorite toggling) by calling CatalogApi or SwnnApi on the injected IO
 * dispatcher and converting the replies into domain models. Each method follows one path: build
 * the request, run the call inside withContext(dispatcherIo), throw SwnnApiException when
 * isSuccess is false, and otherwise map the payload with an extension mapper. Catalog groups and
 * filters take the imei, phone and shop from the delegated userInfo, while the other methods
 * receive those identifiers as parameters. Table-based replies are searched by table name and fall
 * back to an empty list.
 */
package app.cart2

import app.mapper.toCategoryGroup
import app.mapper.toFavoriteState
import app.mapper.toFilterItem
import app.mapper.toGoodsFullInfo
import app.mapper.toRatingsData
import app.mapper.toSortingItem
import app.mapper.toUserRating
import app.user.UserInfoDelegate
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.FavoriteState
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.goods.GoodsFullInfo
import gb.cydatra.domain.model.RatingsData
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.domain.model.UserRating
import gb.cydatra.model.api.CatalogApi
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.GetCatalogGroupsRequest
import gb.cydatra.model.api.request.GetFiltersRequest
import gb.cydatra.model.api.request.GoodsInfoRequest
import gb.cydatra.model.api.request.RatingsRequest
import gb.cydatra.model.api.request.SetFavoriteRequest
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogRepository

class CatalogRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val catalogApi: CatalogApi,
    private val api: SwnnApi,
    private val userInfoDelegate: UserInfoDelegate,
) : CatalogRepository {

    /**
     * Property delegation means every read of userInfo calls userInfoDelegate's getValue, so
     * getCatalogGroups and getFilters take the user fields as the delegate supplies them at the
     * moment of the call.
     */
    private val userInfo: UserInfo by userInfoDelegate

    override var sortingItem: SortingItem? = null

    /**
     * isSearch picks the search endpoint or the regular one. On success only the matching table is
     * mapped; a missing table or null items ends in an empty list rather than an error.
     */
    override suspend fun getSorting(isSearch: Boolean): List<SortingItem> {
        val response = withContext(dispatcherIo) {
            if (isSearch) api.getSortingForSearch() else api.getSorting()
        }

        // A failed reply becomes an exception with the server message and error code, so nothing
        // is mapped and callers have to handle SwnnApiException.
        if (response.isSuccess.not()) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }

        // The response carries several tables; only the sorting table is used
        return response.data.firstOrNull { it.tableName == "Сортировка" }?.items?.map { it.toSortingItem() } ?: emptyList()
    }

    /**
     * Unlike getCatalogGroups, the identifiers here come from the caller, and deliveryType is
     * turned into its query form with queryValue() before it goes into GoodsInfoRequest.
     */
    override suspend fun getGoodInfo(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType,
        imei: String,
        phone: String,
        shop: String,
        code: String
    ): GoodsFullInfo {
        val response = withContext(dispatcherIo) {
            catalogApi.getGoodInfo(
                imei,
                phone,
                shop,
                GoodsInfoRequest(isDiscounter, storeId, deliveryType.queryValue(), code)
            )
        }

        if (response.isSuccess.not()) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }

        // The mapped value is built from dataContainer alone; the top-level fields of the reply
        // are read only for the success check.
        return response.dataContainer.toGoodsFullInfo()
    }

    override suspend fun getCatalogGroups(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType,
        parentCode: String?
    ): List<CategoryGroup> {
        // The three user fields are read inside the IO context, so the delegate is queried on
        // dispatcherIo.
        val response = withContext(dispatcherIo) {
            api.getCatalogGroups(
                userInfo.imei,
                userInfo.phone,
                userInfo.shop,
                GetCatalogGroupsRequest(
                    isDiscounter,
                    storeId,
                    deliveryType.queryValue(),
                    parentCode
                )
            )
        }

        if (response.isSuccess.not()) {
            throw SwnnApiException(response.message)
        }

        // data is null-checked here, so a null data list, a missing table or null items all give
        // an empty list.
        return response
            .data
            ?.firstOrNull { it.tableName == "ГруппыКатегорий" }
            ?.items
            ?.map { it.toCategoryGroup() }
            ?: listOf()
    }

    /**
     * page, pageSize, field and direction are passed into RatingsRequest unchanged, with no range
     * or value checks, and the whole reply goes to toRatingsData.
     */
    override suspend fun getRatings(
        imei: String,
        userId: String,
        shopRef: String,
        vendorCode: String,
        page: Int,
        pageSize: Int,
        field: String,
        direction: String,
        onlyWithPhoto: Boolean,
    ): RatingsData {
        val response = withContext(dispatcherIo) {
            api.getRatings(
                imei,
                userId,
                shopRef,
                RatingsRequest(vendorCode, page, pageSize, field, direction, onlyWithPhoto)
            )
        }

        if (response.isSuccess.not()) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
        return response.toRatingsData()
    }

    override suspend fun getFilters(
        isDiscounter: Boolean,
        storeId: String?,
        deliveryType: DeliveryType,
        parentId: String?,
        groupId: String?,
        articles: List<String>?
    ): List<FilterItem> {
        // parentId, groupId and articles may each be null and are forwarded unchanged in
        // GetFiltersRequest; narrowing the filter set is left to the server.
        val response = withContext(dispatcherIo) {
            api.getFilters(
                userInfo.imei,
                userInfo.phone,
                userInfo.shop,
                GetFiltersRequest(
                    isDiscounter,
                    storeId,
                    deliveryType.queryValue(),
                    parentId,
                    groupId,
                    articles
                )
            )
        }

        if (response.isSuccess.not()) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }

        return response.data
            .firstOrNull { it.tableName == "Фильтр" }
            ?.items
            ?.map { it.toFilterItem() }
            ?: listOf()
    }

    override suspend fun getCurrentUserRating(
        imei: String,
        phone: String,
        shop: String,
        goodsId: String
    ): UserRating {
        // RatingsRequest is built from goodsId alone here, whereas getRatings fills in paging and
        // sort fields.
        val response = withContext(dispatcherIo) {
            api.getCurrentUserRating(
                imei, phone, shop, RatingsRequest(goodsId)
            )
        }

        if (response.isSuccess.not()) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
        return response.toUserRating()
    }

    override suspend fun setFavoriteGoods(
        imei: String,
        phone: String,
        goodsId: String,
        shop: String,
        isFavorite: Boolean
    ): FavoriteState {
        // isFavorite is the requested state. The returned FavoriteState is mapped from the
        // server's reply, not echoed back from the flag that was sent.
        val favoriteItemResponse = withContext(dispatcherIo) {
            catalogApi.setFavoriteGoods(
                imei, phone, shop, SetFavoriteRequest(goodsId, isFavorite)
            )
        }

        if (favoriteItemResponse.isSuccess.not()) {
            throw SwnnApiException(favoriteItemResponse.message).setCode(favoriteItemResponse.errorCode)
        }

        return favoriteItemResponse.toFavoriteState()
    }
}
