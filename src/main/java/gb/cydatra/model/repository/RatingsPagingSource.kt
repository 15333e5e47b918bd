/*
 * Loads a product's ratings page by page for Paging 3 from CatalogRepository, with the user's
 * imei, phone and shop. The key is a Params object that keeps the filters and sort settings
 * together with the page number. Loading always moves forward, because prevKey is always null. The
 * first page also gets an Empty item placed before the ratings.
 */
package gb.cydatra.model.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import repository.CatalogRepository
import app.evrazo.RatingsListItem
import app.di3.GetUserInfoUseCase

class RatingsPagingSource(
    private val catalogRepository: CatalogRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) : PagingSource<RatingsPagingSource.Params, RatingsListItem>() {

    companion object {
        const val PAGE_SIZE = 20
    }

    data class Params(
        val vendorCode: String,
        val field: String,
        val direction: String,
        val onlyWithPhoto: Boolean,
        val page: Int,
    )

    /**
     * Uses the nearest page's keys but keeps their filters: prevKey page 2 becomes page 3, and
     * nextKey page 4 becomes page 3.
     */
    override fun getRefreshKey(state: PagingState<RatingsPagingSource.Params, RatingsListItem>): Params? {
        return state.anchorPosition?.let { anchorPosition ->
            val previousParams = state.closestPageToPosition(anchorPosition)?.prevKey
            val nextParams = state.closestPageToPosition(anchorPosition)?.nextKey
            previousParams?.copy(page = previousParams.page + 1) ?: nextParams?.copy(page = nextParams.page - 1)
        }
    }

    override suspend fun load(loadParams: LoadParams<RatingsPagingSource.Params>): LoadResult<Params, RatingsListItem> {
        val params = loadParams.key
        // A null key means the first page, and all filters then fall back to empty strings and
        // false.
        val page = params?.page ?: 1
        val userInfo = getUserInfoUseCase.getUserInfo()
        val ratingsPreloadList = mutableListOf<RatingsListItem>()
        // Only page 1 gets the Empty item, so it appears once at the top of the list.
        if (page == 1) {
            ratingsPreloadList.add(RatingsListItem.Empty())
        }

        val ratings = catalogRepository.getRatings(
            imei = userInfo.imei,
            userId = userInfo.phone,
            shopRef = userInfo.shop,
            vendorCode = params?.vendorCode ?: "",
            page = page,
            pageSize = PAGE_SIZE,
            field = params?.field ?: "",
            direction = params?.direction ?: "",
            onlyWithPhoto = params?.onlyWithPhoto ?: false,
        ).ratings

        ratingsPreloadList.addAll(ratings.map { RatingsListItem.RatingItem(it) })

        // A page shorter than PAGE_SIZE ends paging. With 20 ratings the next key is page + 1, and
        // with 13 it is null.
        return LoadResult.Page(
            data = ratingsPreloadList,
            prevKey = null,
            nextKey = if (ratings.size < PAGE_SIZE) null else {
                // If the load had no key, the next key is built with empty filters, the same
                // values the null defaults gave this request.
                params?.copy(page = page + 1) ?: Params("", "", "", false, page + 1)
            }
        )
    }
}
