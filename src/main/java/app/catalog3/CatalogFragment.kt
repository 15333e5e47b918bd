/*
 * Renders a catalog screen from CatalogUiState: a grid of category groups, a row of stories, a row
 * of promo products, an error placeholder and toolbar delivery controls owned by the hosting
 * activity. User input becomes CatalogUiAction values passed to dispatchUiAction, and one-off
 * UiEffect values become HomeNavigator calls in renderEntity. The view model is built from the
 * injected PresenterSource through a custom factory, so injectDependencies must run before
 * catalogViewModel is first read. Toolbar and cart-bar setup runs once per visible cycle, guarded
 * by isSelectorShown, and resetState undoes it on stop, on an error state, on NavigateBack and in
 * onDestroyView.
 */
package app.catalog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.StoryAdapter
import app.category.CategoryGroupAdapter
import app.decoration.GridPositionSpacingDecoration
import app.decoration.LinearEdgeSpacingDecoration
import app.extensions.ButtonColorListener
import app.extensions.getColorCompat
import app.extensions.setGone
import app.extensions.setInvisible
import app.extensions.setVisible
import app.extensions.startShimmerAndShow
import app.extensions.stopShimmerAndHide
import app.filter.ui.FilterSection
import navigation.CartLoadingHost
import navigation.CartToolbarHost
import app.main.ProductsAdapter
import app.ui.base.BaseLocationFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentCatalogBinding
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.params.ProductListIds
import gb.cydatra.ui.screen.filter.FilterPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import gb.cydatra.utils.fastadapter.NpaGridLayoutManager
import javax.inject.Inject
import navigation.HomeNavigator

class CatalogFragment : BaseLocationFragment<FragmentCatalogBinding, CatalogUiState, UiEffect, CatalogUiAction, CatalogViewModel>() {

    /**
     * Filled by injectFeatureModule in injectDependencies and read only inside the view model
     * factory below; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var assistedFactory: PresenterSource

    /**
     * Adapters live longer than the views: onDestroyView detaches them from their RecyclerViews,
     * while setupRecyclerViews (stories, groups) and renderPromotions (promos) create new ones.
     */
    private var storiesAdapter: StoryAdapter? = null
    private var promoAdapter: ProductsAdapter? = null
    private var groupsAdapter: CategoryGroupAdapter? = null

    /**
     * The factory ignores modelClass and casts whatever getPresenter returns; viewModels only
     * calls it when the fragment's ViewModelStore holds no instance yet.
     */
    private val catalogViewModel: CatalogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.getPresenter() as T
        }
    }

    override fun getViewModel(): CatalogViewModel = catalogViewModel

    private val host: HomeNavigator? get() = getHomeNavigator()

    /**
     * Stays null when the activity does not implement CartToolbarHost, which turns every toolbar
     * call in this class into a no-op through the safe calls.
     */
    private var cartToolbarHost: CartToolbarHost? = null
    /**
     * Guards showStoreSelector so the toolbar listeners, height and cart click are applied once;
     * resetState sets it back to false so the next render applies them again.
     */
    private var isSelectorShown = false
    /**
     * The promo adapter is created on the first non-empty promo list rather than in
     * setupRecyclerViews; onDestroyView clears this flag so a new view gets a new adapter.
     */
    private var promoListInitialized = false
    /**
     * Last storeTitle seen by applyQuery; it starts empty, so an empty first title is skipped and
     * any other first title is applied. getCustomBaseUrl returns it as is.
     */
    private var searchQuery: String = ""

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCatalogBinding =
        FragmentCatalogBinding::inflate
    override fun getHostExtra(): String = getString(R.string.shop)
    override fun getCustomBaseUrl(): String = searchQuery
    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectFeatureModule(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        (activity as? CartLoadingHost)?.let { setUiCallback(it) }
        (activity as? CartToolbarHost)?.let { cartToolbarHost = it }
        setHasOptionsMenu(true)
        bindListeners()
        setupRecyclerViews()
    }

    /**
     * Clicking tvAllPromos sends CartClick, clicking ivFilter sends OnCloseClick and
     * pull-to-refresh sends OnFilterClick, through the handlers further down.
     */
    private fun bindListeners() = with(binding) {
        tvAllPromos.setOnClickListener(::onBarcodeClick)
        ivFilter.setOnClickListener(::onSearchClick)
        swipeRefresh.setOnRefreshListener(::onRefresh)
    }

    private fun setupRecyclerViews() {
        val ctx = requireContext()
        // One decoration instance is shared by the promo and story rows.
        val linearDecor = LinearEdgeSpacingDecoration(ctx)

        storiesAdapter = StoryAdapter { dispatchEvent(CatalogUiAction.OnStoryClick(it)) }
        groupsAdapter = CategoryGroupAdapter { dispatchEvent(CatalogUiAction.OnGroupClick(it)) }

        // Tablets get three columns, phones two; for example seven groups on a phone fill four
        // rows, the last holding one item.
        val spanCount = if (isTablet()) 3 else 2
        val layoutManger = NpaGridLayoutManager(requireContext(), spanCount)

        with(binding) {
            rvPromos.addItemDecoration(linearDecor)
            rvStories.addItemDecoration(linearDecor)
            rvStories.adapter = storiesAdapter
            rvGroups.adapter = groupsAdapter
            rvGroups.layoutManager = layoutManger
            rvGroups.addItemDecoration(GridPositionSpacingDecoration(requireContext()))
        }
    }

    /**
     * Steps run in a fixed order: the title query first, then loading flags and the placeholder,
     * then the three lists, then the toolbar, and the cart widget last.
     */
    override fun renderState(state: CatalogUiState) {
        applyQuery(state.storeTitle)

        getUiCallback()?.setTitleLoading(state.titleIsLoading)
        binding.swipeRefresh.isRefreshing = state.isGroupsLoading

        // Either placeholder makes the view visible; when both are set, both show calls run and
        // the unknown-error one, running last, is the one left on screen.
        binding.errorPlaceholder.isVisible =
                state.noInternetPlaceholder != null || state.errorPlaceholder != null
        state.noInternetPlaceholder?.let { action ->
            binding.errorPlaceholder.showNoInternet({ action() }, ::onErrorRetry)
        }
        state.errorPlaceholder?.let { action ->
            binding.errorPlaceholder.showUnknownError({ action() }, ::onStoreRetry)
        }

        renderGroups(state)
        renderStories(state)
        renderPromotions(state)

        // While search is open the toolbar is left untouched; otherwise an error tears down the
        // toolbar and hides the menu, and a normal state shows the selector (once) and redraws the
        // delivery controls on every state.
        if (!state.searchIsOpened) {
            if (state.noInternetPlaceholder != null || state.errorPlaceholder != null) {
                resetState()
                setMenuVisibility(false)
            } else {
                setMenuVisibility(true)
                showStoreSelector()
                renderCatalogContent(state)
            }
        }

        // Runs for every state, including open search and error states.
        updateCartWidget(state.widgetInfo)
    }

    /**
     * Every effect becomes a host call or a local reset; with no HomeNavigator attached the
     * navigation effects do nothing.
     */
    override fun renderEntity(event: UiEffect) {
        when (event) {
            is UiEffect.NavigateToMain -> openSearchScreen()
            is UiEffect.NavigateToSubGroups -> openCategoryGroup(event.parentGroup)
            is UiEffect.NavigateToProducts -> openProducts(event.ids, event.groupType, event.filters)
            is UiEffect.OpenCatalogFilter -> openFilter(event.filters)
            is UiEffect.NavigateToSetDeliveryAddress -> host?.openAddress(null)
            is UiEffect.NavigateToUserAddresses -> openPromo(event.id)
            is UiEffect.NavigateToCart -> openSpecialOffers()
            is UiEffect.OpenGoodsInfo -> openGoodsInfoScreen(event.article)
            is UiEffect.NavigateToStory -> selectGoodsWithDelivery(event.storyId, event.deliveryType)
            is UiEffect.ProcessError -> processError(event.error)
            is UiEffect.NavigateBack -> resetAndReload()
            is UiEffect.NavigateToCheckout -> openStores()
            is UiEffect.NavigateToHome -> openCatalog()
            is UiEffect.NavigateToSearch -> openCategorySearch()
        }
    }

    /**
     * Only the barcode request code leads to the scan, and the analytics event is reported before
     * it starts.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == BARCODE_REQUEST_CODE) {
            AnalyticsReporter.reportEvent(AnalyticsEvent.OPEN_BARCODE)
            openBarcode()
        }
    }

    override fun onPermissionDenied(requestCode: Int) {}

    private fun resetAndReload() {
        resetState()
        host?.reloadCatalog()
    }

    /**
     * Returns null without a toolbar host. The delivery menu shows only with more than one title:
     * two titles show a menu of both, one title hides it.
     */
    private fun renderCatalogContent(state: CatalogUiState) = cartToolbarHost?.run {
        if (state.isDeliverySettingsLoading) {
            showSettingsLoading()
        } else {
            val (titles, imageRes) = state.deliveries
            when {
                titles.size > 1 -> {
                    showDeliveryMenu()
                    setDeliveries(titles)
                }
                else -> hideDeliveryMenu()
            }
            when {
                state.deliveryType.isAvailable -> {
                    showDeliveryInfo()
                    setDeliveryTitle(state.deliveryType)
                    setDeliveryType(state.deliveryType)
                    setDeliveryIcon(deliveryIcon(state.deliveryType))
                }
                else -> hideDeliveryInfo()
            }
            when (val time = state.deliveryTime) {
                null -> hideDeliveryTime()
                else -> setDeliveryTime(time.first, time.second)
            }
            when {
                state.deliveryDescription.isNotEmpty() -> setDeliveryDescription(state.deliveryDescription)
                else -> hideDeliveryDescription()
            }
            // An empty message shows no dialog; finishDeliveryUpdate is called after all the
            // setters above.
            showErrorDialog(state.deliveryAlertMessage)
            finishDeliveryUpdate()
        }
    }

    /**
     * While loading, the shimmer shows and the grid is gone; after loading, the list is submitted
     * and made visible before the shimmer is stopped.
     */
    private fun renderGroups(state: CatalogUiState) = when {
        state.isGroupsLoading -> showGroupsLoading()
        else -> {
            showGroups(state.groups)
            hideGroupsLoading()
        }
    }

    /**
     * stories is a pair whose first value is the scroll-to-top flag and whose second is the list;
     * an empty list hides the row.
     */
    private fun renderStories(state: CatalogUiState) = if (state.isStoriesLoading) showStoriesLoading()
    else {
        when {
            state.stories.second.isNotEmpty() -> showStories(state.stories.second, state.stories.first)
            else -> hideStories()
        }
        hideStoriesLoading()
    }

    private inline fun renderPromotions(state: CatalogUiState) {
        when {
            state.isPromosLoading -> showPromoLoadingState()
            else -> {
                when {
                    state.promos.isNotEmpty() -> {
                        // cartBtnIsVisible and showFavoriteIcon are read only when the adapter is
                        // created, so later changes to them reach the list only after the view is
                        // rebuilt.
                        if (!promoListInitialized) {
                            promoAdapter = ProductsAdapter(
                                isCartBtnVisible = state.cartBtnIsVisible,
                                isShowFavoriteIcon = state.showFavoriteIcon,
                                onCountChanged = { article, count, oldCount ->
                                    dispatchEvent(CatalogUiAction.ChangeProductCartCount(article, count, oldCount))
                                },
                                onFavoriteClick = { article, isFav ->
                                    dispatchEvent(CatalogUiAction.OnFavoriteClick(article, isFav))
                                },
                                onRepeatClick = { dispatchEvent(CatalogUiAction.OnProductClick(it)) },
                            )
                            binding.rvPromos.adapter = promoAdapter
                            promoListInitialized = true
                        }
                        // The list is submitted on every non-loading state, including the one that
                        // created the adapter.
                        promoAdapter?.submitList(state.promos)
                        showPromoTitle()
                    }

                    else -> hidePromotions()
                }
                hidePromotionsLoading()
            }
        }
    }

    /**
     * Each handler takes a View so that it can be passed as an OnClickListener by function
     * reference; both retry handlers call the same host method.
     */
    private fun onBarcodeClick(view: View) = dispatchUiAction(CatalogUiAction.CartClick)
    private fun onSearchClick(view: View) = dispatchUiAction(CatalogUiAction.OnCloseClick)
    private fun onRefresh() = dispatchUiAction(CatalogUiAction.OnFilterClick)
    private fun onErrorRetry(view: View) = host?.handlePlaceholderAction()
    private fun onStoreRetry(view: View) = host?.handlePlaceholderAction()
    private fun dispatchEvent(event: CatalogUiAction) = dispatchUiAction(event)

    /**
     * The filter screen is opened for the catalog section with no product ids, only the given
     * filters.
     */
    private fun openFilter(categoryFilters: List<FilterItem>) {
        host?.openFilter(
            FilterPayload(
                filters = categoryFilters,
                ids = ProductListIds.empty(),
                groupType = GroupType.CATALOG,
                screen = FilterSection.CATALOG
            )
        )
    }

    private fun openProducts(ids: ProductListIds, groupType: GroupType, filters: List<FilterItem>) =
        host?.openProductsList(ids, false, groupType, filters)
    private fun openPromo(userId: String) = host?.openAction(userId)
    private fun openGoodsInfoScreen(goodsArticle: String) {
        // The goods screen gets a default-constructed GoodsInfoDto next to the article.
        host?.openGoodsInfo(goodsArticle, GoodsInfoDto())
    }
    private fun selectGoodsWithDelivery(foodId: String, deliveryType: DeliveryType) = host?.selectGoodsWithDelivery(foodId, deliveryType)
    private fun openCategorySearch() = host?.openSearch()
    /**
     * This passes an empty query, while openCategorySearch calls the overload without one.
     */
    private fun openSearchScreen() = host?.openSearch("")
    private fun openCategoryGroup(categoryGroup: CategoryGroup) = host?.openCategoryGroup(categoryGroup)
    private fun updateCartWidget(info: CartWidgetInfo?) {
        host?.updateCartWidget(info)
    }
    private fun openCatalog() = host?.openCatalog()
    private fun openStores() = host?.openStoresMap(StoresMapPayload(infoOnly = false))
    private fun openBarcode() = host?.startBarcodeScan()
    /**
     * The event is reported before navigation; the sale list opens with empty ids and no filters.
     */
    private fun openSpecialOffers() {
        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.SPEC_CATEGORY_ON_CATALOG, ProductParamValue.SPECIAL_OFFER)
        host?.openProductsList(ProductListIds.empty(), false, GroupType.CATALOG_SALE)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_catalog, menu)
    }

    /**
     * The search item sends OnBackPressed; the barcode item asks for the camera permission with
     * BARCODE_REQUEST_CODE, whose answer comes back through onRequestPermissionsResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.search -> {
            dispatchUiAction(CatalogUiAction.OnBackPressed)
            true
        }

        R.id.barcode -> {
            getLocationHelper()?.checkPermission(activity, "android.permission.CAMERA", BARCODE_REQUEST_CODE)
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clears the selector flag first, then removes every listener and the cart click set in
     * showStoreSelector and sets the toolbar height from 21 back to 0.
     */
    private fun resetState() {
        isSelectorShown = false
        getUiCallback()?.setTitleLoading(false)
        getUiCallback()?.hideCartBar()
        cartToolbarHost?.run {
            hideDeliveryMenu()
            resetStoreTitle()
            hideDeliveryInfo()
            hideStoreSelector()
            setOnRefreshListener(null)
            setOnDeliveryTypeListener(null)
            setToolbarHeight(0)
        }
        getUiCallback()?.run {
            resetCartState()
            setOnCartClick(null)
        }
    }

    /** The toolbar icon of a delivery type (deliveries.second is the selected index, not an icon). */
    private fun deliveryIcon(type: DeliveryType) = when (type) {
        // DeliveryType, as the exhaustive when in setDeliveryTitle shows, has four values, so the
        // else branch covers STORE and UNAVAILABLE.
        DeliveryType.DELIVERY -> R.drawable.ic_delivery_home
        DeliveryType.ULTRA -> R.drawable.ic_delivery_ultra
        else -> R.drawable.ic_delivery_store
    }

    private fun hideStories() = binding.rvStories.setGone()

    /**
     * The scroll runs in the submitList commit callback, so position 0 is already the first item
     * of the new list.
     */
    private fun showStories(stories: List<Story>, scrollToTop: Boolean) = with(binding) {
        storiesAdapter?.submitList(stories) { scrollStoriesToTop(scrollToTop) }
        rvStories.setVisible()
    }

    private fun scrollStoriesToTop(scrollToTop: Boolean) {
        if (scrollToTop) binding.rvStories.smoothScrollToPosition(0)
    }

    private fun showGroups(groups: List<CategoryGroup>) {
        groupsAdapter?.submitList(groups)
        binding.rvGroups.setVisible()
    }
    private fun hideGroupsLoading() = binding.shimmerGroups.stopShimmerAndHide()
    private fun showStoriesLoading() = binding.shimmerStory.startShimmerAndShow()
    private fun hideStoriesLoading() = binding.shimmerStory.stopShimmerAndHide()

    private inline fun hidePromotions() = with(binding) {
        tvPromoTitle.setGone()
        tvAllPromos.setGone()
        rvPromos.setGone()
    }

    private inline fun hidePromotionsLoading() = binding.shimmerPromotions.stopShimmerAndHide()

    private inline fun showPromoTitle() = with(binding) {
        tvPromoTitle.setVisible()
        tvAllPromos.setVisible()
        rvPromos.setVisible()
    }

    /**
     * The titles stay visible and rvPromos becomes invisible rather than gone, so the row keeps
     * its space while the full shimmer row shows and the short one is hidden.
     */
    private inline fun showPromoLoadingState() = with(binding) {
        tvPromoTitle.setVisible()
        tvAllPromos.setVisible()
        rvPromos.setInvisible()
        shimmerPromoRow.root.setVisible()
        shimmerPromoRowShort.root.setGone()
        shimmerPromotions.startShimmerAndShow()
    }
    private inline fun showGroupsLoading() = binding.shimmerGroups.startShimmerAndShow().also { binding.rvGroups.setGone() }

    /**
     * A new dialog is built on each call with a non-empty message; the button color is set in an
     * OnShowListener because AlertDialog buttons exist only once it is shown.
     */
    private fun showErrorDialog(message: String) {
        if (message.isNotEmpty()) {
            val color = requireContext().getColorCompat(R.color.razzmatazz)
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .apply { setOnShowListener(ButtonColorListener(this, color)) }
            dialog.show()
        }
    }

    /**
     * Other request codes are ignored; the titles passed here are used by handlePermissionResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permission: Array<String>, grantResults: IntArray) {
        if (requestCode == BARCODE_REQUEST_CODE) {
            handlePermissionResult(
                requestCode,
                permission,
                grantResults,
                getString(R.string.permission_camera_title),
                getString(R.string.request_barcode_rejected)
            )
        }
    }

    /**
     * Each resume, including the first, sends OnScreenResumed.
     */
    override fun onResume() {
        super.onResume()
        dispatchUiAction(CatalogUiAction.OnScreenResumed)
    }

    /**
     * Resets before super.onStop, so on return the first normal state shows the selector again.
     */
    override fun onStop() {
        resetState()
        super.onStop()
    }

    /**
     * Returns early on an unchanged title: rendering title "A" twice applies the query and reloads
     * the cart once. Elevation 15 and the span count match those set in showStoreSelector.
     */
    private fun applyQuery(text: String) {
        if (text == searchQuery) return
        searchQuery = text
        host?.applySearchQuery(searchQuery)
        getUiCallback()?.apply {
            setCartElevation(15f)
            setCartSpanCount(if (isTablet()) 1 else 2)
            loadCart()
        }
    }

    /**
     * Called on every normal render, but after the first call it returns until resetState clears
     * the flag.
     */
    private fun showStoreSelector() {
        if (isSelectorShown) return
        isSelectorShown = true
        syncHostConfig()
        getUiCallback()?.apply {
            setCartElevation(15f)
            setCartSpanCount(if (isTablet()) 1 else 2)
            loadCart()
            setOnCartClick {
                AnalyticsReporter.reportEvent(AnalyticsEvent.SELECT_STORE)
                host?.openStoreSelection()
            }
        }
        cartToolbarHost?.run {
            resetStoreTitle()
            showStoreIcon()
            setToolbarHeight(21)
            setOnRefreshListener { dispatchEvent(CatalogUiAction.OnRefresh) }
            setOnDeliveryTypeListener { dispatchEvent(CatalogUiAction.OnSetDeliveryTypeClick(it)) }
        }
    }

    /**
     * The when has no else, so each DeliveryType value must have a string here; ULTRA and
     * UNAVAILABLE share one.
     */
    private fun setDeliveryTitle(deliveryType: DeliveryType) = cartToolbarHost?.setDeliveryTitleRes(
        when (deliveryType) {
            DeliveryType.DELIVERY -> R.string.delivery_title_delivery
            DeliveryType.STORE -> R.string.delivery_method_shop_desc
            DeliveryType.ULTRA, DeliveryType.UNAVAILABLE -> R.string.delivery_method_ultra_title
        }
    )

    override fun onDestroyView() {
        // The toolbar is torn down only if the selector is still up, since onStop and error states
        // have usually reset it already.
        if (isSelectorShown) {
            resetState()
        }
        binding.rvPromos.adapter = null
        binding.rvStories.adapter = null
        // Drops a stories diff still running, whose commit callback would scroll the gone view.
        storiesAdapter?.submitList(null)
        binding.rvGroups.adapter = null
        // Together with the detached adapters, this makes renderPromotions create and attach a new
        // promo adapter on the next view.
        promoListInitialized = false
        updateCartWidget(null)
        setUiCallback(null)
        cartToolbarHost = null
        super.onDestroyView()
    }

    /**
     * Clears the activity callbacks again after super.onDestroy, which repeats what onDestroyView
     * already did when it ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        setUiCallback(null)
        cartToolbarHost = null
    }

    companion object {
        // Request code of the camera permission needed to scan a barcode.
        private const val BARCODE_REQUEST_CODE = 2

        /**
         * The factory just calls the no-argument constructor and passes no arguments.
         */
        @Suppress("unused")
        @JvmStatic
        fun newInstance() = CatalogFragment()
    }

}
