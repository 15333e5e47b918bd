/*
 * Shows a paged product list driven by ProductsListViewModel. Taps and scrolling become
 * ProductListEvent dispatches, and each new ProductsListUiState is drawn by renderState. One-shot
 * ProductListAction values go through renderEntity to the home navigator or to dialogs. The view
 * model is built per fragment from the parcelable payload by the injected factory, so injection
 * has to happen before the view model is first created. The layout switches between two lazily
 * created adapters, grid and list, and gridMode remembers the current one so the layout manager is
 * rebuilt only when the mode really changes.
 */
package goodslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductAdapter
import app.adapter.ProductGridAdapter
import app.cydatra.utils.InfiniteScrollListener
import app.filter.ui.FilterSection
import app.ui.base.BaseFragment
import com.bumptech.glide.Glide
import gb.cydatra.R
import gb.cydatra.databinding.FragmentGoodsListBinding
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.screen.catalog.productslist.ProductsListPayload
import gb.cydatra.ui.screen.catalog.productslist.sorting.SortingPayload
import gb.cydatra.ui.screen.filter.FilterPayload
import gb.cydatra.utils.fastadapter.NpaGridLayoutManager
import javax.inject.Inject
import sorting.SortingScreen

/**
 * Paged product list of a group, a set of articles, a query or a promotion, as a grid or a list,
 * with sorting, filters, cart counts and favourites. Opened inline by the host or, for a
 * promotion, inside ContainerBottomSheetFragment.
 *
 * ProductsListViewModel.processUiAction routes the plain events to its handlers as written there:
 * OnBackClick loads the next page, OnRetryClick opens sorting, OnCartClick opens filters.
 */
internal class GoodsListFragment :
    BaseFragment<FragmentGoodsListBinding, ProductsListUiState, ProductListAction, ProductListEvent, ProductsListViewModel>() {

    /**
     * Read only inside the view model provider below, when the view model is first created; being
     * lateinit, creating the view model before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: ProductsListViewModelFactory

    /**
     * Read once from the arguments stored by newInstance; when no payload is stored, a
     * default-constructed ProductsListPayload is used, so the screen still opens.
     */
    private val payload: ProductsListPayload by lazy {
        requireArguments().getParcelable<ProductsListPayload>(ARG_PAYLOAD) ?: ProductsListPayload()
    }

    /**
     * The factory ignores modelClass and always builds a ProductsListViewModel for this payload;
     * the unchecked cast holds because this delegate only requests that class.
     */
    private val productsListViewModel: ProductsListViewModel by viewModels<ProductsListViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(payload) as T
        }
    }

    /**
     * Null means no layout has been applied to the current view yet, so the first renderState
     * always installs a layout manager and adapter.
     */
    private var gridMode: Boolean? = null
    /**
     * Kept so the list-mode divider can be removed again when switching to grid; in grid mode it
     * stays null.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Created once per fragment and reused across mode switches and view recreations; count
     * changes go through onCountChange, and favourite and product taps become events.
     */
    private val listAdapter by lazy {
        ProductAdapter(
            { article, oldCount, newCount -> onCountChange(article, oldCount, newCount) },
            { article, isFavorite -> dispatchUiAction(ProductListEvent.OnFavoriteClick(article, isFavorite)) },
            { product -> dispatchUiAction(ProductListEvent.OnProductClick(product)) }
        )
    }

    /**
     * Gets only the count-change and product-click callbacks; no favourite handler is passed to
     * the grid adapter.
     */
    private val gridAdapter by lazy {
        ProductGridAdapter(
            { article, oldCount, newCount -> onCountChange(article, oldCount, newCount) },
            { product -> dispatchUiAction(ProductListEvent.OnProductClick(product)) }
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGoodsListBinding =
        FragmentGoodsListBinding::inflate

    override fun getViewModel(): ProductsListViewModel = productsListViewModel

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectOrderHandler(this)
    }

    /**
     * Forwards both quantities unchanged, so the event carries the previous count alongside the
     * new one.
     */
    private fun onCountChange(article: String, oldCount: Float, newCount: Float) {
        dispatchUiAction(
            ProductListEvent.OnChangeProductCartCountClick(article, oldCount, newCount)
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.apply {
            // Each callback from InfiniteScrollListener dispatches OnBackClick; that event is what
            // reaching the list's scroll end produces.
            goodsRecyclerView.addOnScrollListener(InfiniteScrollListener {
                dispatchUiAction(ProductListEvent.OnBackClick)
            })
            // ivListType is nullable in the binding, so the listener is set only where the layout
            // has that view. The requested mode is the opposite of the current one, and a null
            // gridMode counts as list, so the first tap asks for grid.
            ivListType?.setOnClickListener {
                dispatchUiAction(ProductListEvent.OnChangeListTypeClick(gridMode != true))
            }
            sortingButton.setOnClickListener { dispatchUiAction(ProductListEvent.OnRetryClick) }
            filterButton.setOnClickListener { dispatchUiAction(ProductListEvent.OnCartClick) }
            // These three navigate straight through the home navigator without the view model, and
            // do nothing when getHomeNavigator returns null.
            openCatalog.setOnClickListener { getHomeNavigator()?.openCatalog() }
            cartBar.setOnClickListener { getHomeNavigator()?.openCart() }
            cartBar.onOpenGiftsClickListener = { getHomeNavigator()?.openGifts(isInBottomSheet()) }
        }
    }

    /**
     * Rebuilds layout manager, decoration and adapter only on a real mode change; for example, two
     * states with isGrid true in a row install the grid once, and the second call returns at the
     * guard.
     */
    private fun updateLayoutMode(isGrid: Boolean) {
        if (gridMode == isGrid) return
        gridMode = isGrid
        binding.apply {
            itemDecoration?.let { goodsRecyclerView.removeItemDecoration(it) }
            if (isGrid) {
                // The grid uses 3 columns on tablets and 2 otherwise; it adds no decoration, so
                // itemDecoration is cleared.
                goodsRecyclerView.layoutManager = NpaGridLayoutManager(context, if (isTablet()) 3 else 2)
                itemDecoration = null
                goodsRecyclerView.adapter = gridAdapter
            } else {
                goodsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                    goodsRecyclerView.addItemDecoration(it)
                }
                goodsRecyclerView.adapter = listAdapter
            }
            // The icon shows the mode a tap switches to: the list icon while in grid, the cards
            // icon while in list.
            ivListType?.setImageResource(if (isGrid) R.drawable.ic_list else R.drawable.ic_cards)
        }
    }

    /**
     * Runs for every new state. It fixes the layout mode first, so that submitList below goes to
     * the adapter that is currently attached.
     */
    override fun renderState(state: ProductsListUiState) {
        updateLayoutMode(state.isGrid)
        binding.apply {
            // The full-screen spinner needs both flags; a load whose state has isLoadingFullScreen
            // false shows no spinner here.
            progress.visibility = if (state.isLoadingFullScreen && state.isLoading) View.VISIBLE else View.GONE
            // Only the active adapter gets the list, so the inactive one keeps a stale list. A
            // mode switch happens inside this same call, though, so the newly attached adapter
            // receives this state's products at once.
            if (state.isGrid) gridAdapter.submitList(state.products) else listAdapter.submitList(state.products)
            // This scrolls on every state that has scrollToTop set; the flag is not cleared here.
            if (state.scrollToTop) goodsRecyclerView.scrollToPosition(0)

            // A null or empty banner hides both the banner and its divider; both views are
            // nullable, so layouts without them are skipped.
            val banner = state.promotionBanner
            val bannerVisibility = if (banner.isNullOrEmpty()) View.GONE else View.VISIBLE
            promotionBanner?.visibility = bannerVisibility
            promotionDivider?.visibility = bannerVisibility
            // The image loads only for a non-empty banner; the request is bound to this fragment's
            // lifecycle through Glide.with.
            promotionBanner?.let { if (!banner.isNullOrEmpty()) Glide.with(this@GoodsListFragment).load(banner).into(it) }

            // Sorting and filters apply to catalog lists, not to a promotion's goods.
            sortingContainer.visibility =
                if (payload.promotionCode.isNullOrEmpty() && state.hasProductsOrFilters()) View.VISIBLE else View.GONE
            sortText.text = state.sortingItem?.name
            // The badge shows the number of active filters and hides at zero; for example, 3
            // filters shows "3".
            tvBadge.text = state.filtersCount.toString()
            tvBadge.visibility = if (state.filtersCount > 0) View.VISIBLE else View.GONE

            // Empty means loading has finished with no products; while loading, the list stays
            // visible even when it has no items. With filters active, the other empty-state text
            // is used.
            val empty = !state.isLoading && state.products.isEmpty()
            emptyResult.visibility = if (empty) View.VISIBLE else View.GONE
            emptyListText.setText(if (state.filtersCount > 0) R.string.goods_list_empty_filtered else R.string.goods_list_empty)
            goodsRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE

            cartBar.setData(if (state.cartBtnIsVisible) state.widgetInfo else null)
        }
    }

    /**
     * Handles one-shot actions. Every navigation here goes through the home navigator and is
     * skipped when it is null.
     */
    override fun renderEntity(entity: ProductListAction) {
        val host = getHomeNavigator()
        when (entity) {
            // Options not loaded yet go as null, so the sorting screen fetches them itself.
            is ProductListAction.OpenSorting -> host?.openSorting(
                SortingPayload(entity.items?.filterIsInstance<SortingItem>()?.ifEmpty { null }, SortingScreen.PRODUCTS)
            )
            is ProductListAction.OpenFilters -> host?.openFilter(
                FilterPayload(
                    filters = entity.filters,
                    ids = entity.ids,
                    groupType = entity.groupType,
                    articles = entity.articles,
                    screen = FilterSection.PRODUCTS
                )
            )
            is ProductListAction.OpenProductInfo -> host?.openGoodsInfo(entity.product.article, GoodsInfoDto())
            // OpenSearch is an object, so it is matched by equality, without is.
            ProductListAction.OpenSearch -> host?.openSearch()
            is ProductListAction.ShowChangeDeliveryMethodMessage -> showDeliveryMessage(entity.hasDelivery)
            is ProductListAction.OpenCatalogWithDeliveryMethod -> when (entity.deliveryType) {
                // STORE opens store selection, DELIVERY and ULTRA open the address list for
                // entity.id, and UNAVAILABLE does nothing.
                DeliveryType.STORE -> host?.openStoreSelection()
                DeliveryType.DELIVERY, DeliveryType.ULTRA -> host?.openUserAddresses(entity.id)
                DeliveryType.UNAVAILABLE -> Unit
            }
            is ProductListAction.ProcessError -> processError(entity.error)
            is ProductListAction.ShowAlert -> showErrorDialog(
                entity.error ?: IllegalStateException(), entity.retry, entity.shouldGoBack
            )
        }
    }

    /**
     * hasDelivery picks one of two messages; the only button dismisses the dialog and starts
     * nothing else.
     */
    private fun showDeliveryMessage(hasDelivery: Boolean) {
        AlertDialog.Builder(requireContext())
            .setMessage(if (hasDelivery) R.string.goods_list_change_delivery else R.string.goods_list_no_delivery_address)
            .setPositiveButton(R.string.goods_list_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Resets the layout state for the next view. A null gridMode makes updateLayoutMode reinstall
     * the manager and adapter on the new RecyclerView, and detaching the adapter stops the
     * fragment-held adapters from keeping the old view alive.
     */
    override fun onDestroyView() {
        gridMode = null
        itemDecoration = null
        binding.goodsRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"

        /**
         * Stores the payload as a parcelable under ARG_PAYLOAD, where the lazy payload property
         * reads it back.
         */
        @JvmStatic
        fun newInstance(payload: ProductsListPayload): GoodsListFragment = GoodsListFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PAYLOAD, payload) }
        }

        /** The goods of one promotion, as ContainerBottomSheetFragment.showPromotion shows them. */
        @JvmStatic
        fun newInstance(promotionCode: String): GoodsListFragment =
            newInstance(ProductsListPayload(promotionCode = promotionCode))
    }
}
