/*
 * Drives a ratings screen for the product identified by payload.vendorCode. loadData fetches the
 * product's rating info, whether the user has rated it and the stored sort order in parallel, then
 * publishes them into RatingsUiState together with a paged ratings list. The sort fields and the
 * photo-only flag feed createPagingFlow, and every change to either replaces the state's ratings
 * flow with a new Pager instead of altering the old one. App-wide events either rerun loadData
 * after a rating is finished or rebuild the list when the sort order changes, while screen actions
 * navigate, retry or toggle the photo filter.
 */
package app.evrazo

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import app.ui.base.UiAction
import app.catalog2.CatalogFetcher
import app.catalog2.DefaultCatalogFetcher
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.repository.RatingsPagingSource
import gb.cydatra.ui.screen.ratings.RatingsPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.di3.GetAppEventsFlowUseCase
import usecase.RatingSortUseCase

class EvraZoViewModel(
    private val getGoodsRatingUseCase: DefaultCatalogFetcher,
    private val getCurrentUserRatingUseCase: CatalogFetcher,
    private val ratingsPagingSource: javax.inject.Provider<RatingsPagingSource>,
    private val getRatingSortUseCase: RatingSortUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val payload: RatingsPayload
) : BaseViewModel<RatingsUiState, RatingsEffect, RatingsScreenEvent>() {

    /**
     * The same instance is returned from createInitialState, and later states are derived from it
     * with copy inside updateUiState.
     */
    private val state = RatingsUiState()

    /**
     * These defaults apply to any list built before loadData has read the stored sort order.
     * loadData and sort-order events overwrite all three together.
     */
    private var sortName: String = "Новые оценки"
    private var sortField: String = "ДатаОтзыва"
    private var sortDirection: String = "УБЫВ"

    init {
        observeEvents()
        loadData()
    }

    /**
     * Clears the loading flag and emits an error effect whose retry reruns the whole of loadData,
     * not just the request that failed.
     */
    override fun handleError(ex: Throwable) {
        updateUiState { it.copy(isLoading = false) }
        emitUiEvent(
            RatingsEffect.OnLoadingError(
                e = ex,
                retry = { loadData() }
            )
        )
    }

    override fun createInitialState(): RatingsUiState {
        return state
    }

    override fun onUiAction(uiAction: RatingsScreenEvent) {
        handleUiAction(uiAction as RatingsScreenEvent)
    }

    /**
     * Dismiss returns to the product screen for the same vendorCode. The checkbox action passes
     * its new checked value on to setOnlyWithPhoto.
     */
    fun handleUiAction(uiAction: RatingsScreenEvent) {
        when (uiAction) {
            RatingsScreenEvent.Dismiss -> emitUiEvent(RatingsEffect.OpenGoodsScreen(payload.vendorCode))
            RatingsScreenEvent.Submit -> openRateGoodsScreen()
            RatingsScreenEvent.Retry -> loadData()
            is RatingsScreenEvent.OnCheckBoxClick -> setOnlyWithPhoto(uiAction.isChecked)
        }
    }

    /**
     * Each call builds a new Pager from the current sort fields and the given filter. With
     * pageSize 20 and prefetchDistance 10, the next page is requested once scrolling comes within
     * 10 items of the loaded end. cachedIn keeps the loaded pages for collectors while safeScope
     * is active.
     */
    private fun createPagingFlow(
        onlyWithPhoto: Boolean
    ): Flow<PagingData<RatingsListItem>> {
        // page is 1, so every new flow starts from the first page instead of continuing the
        // old one.
        val params = RatingsPagingSource.Params(
            vendorCode = payload.vendorCode,
            field = sortField,
            direction = sortDirection,
            onlyWithPhoto = onlyWithPhoto,
            page = 1
        )

        // Sort and filter settings are handed to the paging source as the initial key
        return Pager(
            config = PagingConfig(
                pageSize = Companion.DEFAULT_PAGE_SIZE,
                prefetchDistance = 10
            ),
            initialKey = params,
            // Paging asks for a new source on every refresh, so each call takes a fresh one.
            pagingSourceFactory = {
                ratingsPagingSource.get()
            }
        ).flow.cachedIn(safeScope)
    }

    /**
     * Both subscriptions run in viewModelScope for the view model's lifetime. A finished rating
     * triggers a full reload, which also re-reads the stored sort order and rebuilds the list.
     */
    private fun observeEvents() {
        getAppEventsFlowUseCase.appEvents()
            .filterIsInstance<AppEvent.GoodsRateFinished>()
            .onEach {
                loadData()
            }.launchIn(viewModelScope)

        getAppEventsFlowUseCase.appEvents()
            .filterIsInstance<AppEvent.RatingsOrderTypeEvent>()
            .onEach { (ratingsOrderType) ->
                AnalyticsReporter.reportEventWithParam(
                    AnalyticsEvent.CHANGE_GOODS_RATE_SORT,
                    ratingsOrderType.name
                )
                // The fields are assigned before updateUiState because createPagingFlow reads sortField
                // and sortDirection when it builds the paging parameters.
                sortName = ratingsOrderType.name
                sortField = ratingsOrderType.field
                sortDirection = ratingsOrderType.direction

                updateUiState {
                    it.copy(
                        orderTypeName = sortName,
                        ratings = createPagingFlow(
                            onlyWithPhoto = it.onlyWithPhoto
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Analytics fires only when the filter is turned on. In either case the list is rebuilt with
     * the current sort and the new flag, so it restarts from page one.
     */
    private fun setOnlyWithPhoto(value: Boolean) {
        if (value) {
            AnalyticsReporter.reportEvent(AnalyticsEvent.RATE_ONLY_WITH_PHOTO)
        }
        updateUiState {
            it.copy(
                onlyWithPhoto = value,
                ratings = createPagingFlow(onlyWithPhoto = value)
            )
        }
    }

    /**
     * Runs the three requests concurrently. The list is published twice: first with whichever sort
     * fields are current (the defaults on the first load), then, once the stored order arrives,
     * with that order.
     */
    private fun loadData() {
        safeScope.launch {
            val goodsRating = async { getGoodsRatingUseCase.loadCatalog(payload.vendorCode) }

            // A failed lookup counts as "not rated by the user"
            val currentUserRating = async {
                try {
                    val response = getCurrentUserRatingUseCase.loadCatalog(payload.vendorCode)
                    response.userData.isUserRating
                } catch (e: Exception) {
                    false
                }
            }

            val deferredOrderType = async { getRatingSortUseCase.execute() }

            // The first UI update waits only for the product info and the user-rating flag, so the
            // screen leaves its loading state without waiting for the sort order.
            val ratingsDataResponse = goodsRating.await()
            val isUserRating = currentUserRating.await()

            updateUiState {
                it.copy(
                    isLoading = false,
                    info = ratingsDataResponse,
                    isUserRating = isUserRating,
                    ratings = createPagingFlow(onlyWithPhoto = it.onlyWithPhoto)
                )
            }

            // The reported value depends only on canRateGoods from the product info response.
            AnalyticsReporter.reportEventWithValue(
                AnalyticsEvent.SEND_GOODS_REVIEW_SCREEN,
                if (ratingsDataResponse.canRateGoods) ProductParamValue.USER_CAN_SAND_REPORT
                else ProductParamValue.USER_CANT_SAND_REPORT
            )

            // The fields are assigned before the second updateUiState so that the rebuilt flow
            // uses the stored sort. That flow replaces the one published just above.
            val ratingsOrderType = deferredOrderType.await()
            sortName = ratingsOrderType.name
            sortField = ratingsOrderType.field
            sortDirection = ratingsOrderType.direction

            updateUiState {
                it.copy(
                    orderTypeName = sortName,
                    ratings = createPagingFlow(onlyWithPhoto = it.onlyWithPhoto)
                )
            }
        }

    }

    /**
     * Passes the product's vendorCode, image URL and name from the payload so the rating screen
     * can show the product.
     */
    private fun openRateGoodsScreen() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.OPEN_RATE_GOODS_SCREEN)
        emitUiEvent(
            RatingsEffect.OpenRateGoodsScreen(
                vendorCode = payload.vendorCode,
                currentGoodsImageUrl = payload.currentGoodsImageUrl,
                currentGoodsName = payload.currentGoodsName,
            )
        )
    }

    companion object {
        /**
         * Page size for every Pager. The prefetchDistance of 10 in createPagingFlow is half of it.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }

}
