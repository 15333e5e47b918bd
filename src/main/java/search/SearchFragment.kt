/*
 * Shows product search results inside a host screen, using the search field that the host provides
 * instead of one of its own. User input from that field, the adapters and the buttons becomes
 * SearchAction values sent through dispatchUiAction. renderState redraws the whole screen from
 * each SearchUiState, and renderEntity runs one-off SearchEffect values such as navigation and
 * dialogs. The layout-mode fields are shared between updateLayoutMode and onDestroyView, so a
 * recreated view rebuilds its layout. The lifecycle callbacks attach and detach the back handler,
 * the listeners on the host's search field and the CartLoadingHost callback in matching pairs.
 */
package search

import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductAdapter
import app.adapter.ProductGridAdapter
import app.decoration.GridPositionSpacingDecoration
import app.filter.ui.FilterSection
import navigation.CartLoadingHost
import app.ui.base.BaseFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentSearchBinding
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.ui.activity.home.HomeActivity
import gb.cydatra.ui.screen.catalog.productslist.sorting.SortingPayload
import gb.cydatra.ui.screen.filter.FilterPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.InfiniteScrollListener
import gb.cydatra.utils.fastadapter.NpaGridLayoutManager
import gb.cydatra.utils.fastadapter.NpaLinearLayoutManager
import javax.inject.Inject
import navigation.HomeNavigator
import search.history.SearchHistoryAdapter
import sorting.SortingScreen

class SearchFragment : BaseFragment<FragmentSearchBinding, SearchUiState, SearchEffect, SearchAction, SearchViewModel>() {
    /**
     * Filled in by injectDependencies, and it must be set before searchViewModel is first read,
     * because the factory below calls it at that point.
     */
    @Inject
    lateinit var assistedFactory: SearchViewModelFactory

    /**
     * The view model is created lazily on first access. The factory ignores modelClass and casts
     * without a check, so it can only produce a SearchViewModel.
     */
    private val searchViewModel by viewModels<SearchViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create() as T
            }
        }
    }

    override fun getViewModel(): SearchViewModel = searchViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding =
        FragmentSearchBinding::inflate

    /**
     * Read again on every access, so it can be null; each use goes through a safe call and does
     * nothing when no navigator is present.
     */
    private val host: HomeNavigator? get() = getHomeNavigator()

    /**
     * Together with gridModeInitialized, this lets updateLayoutMode skip rebuilding when the mode
     * has not changed. onDestroyView resets both.
     */
    private var gridMode: Boolean? = null
    private var gridModeInitialized = false
    /**
     * These hold the currently attached layout manager, decoration and scroll listener, so the
     * next mode switch can remove the old ones first.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Both product adapters are created once per fragment instance, outlive view recreation, and
     * keep the last list they were given.
     */
    private val listAdapterLazy by lazy {
        ProductAdapter(
            changeCount = { article, oldCount, newCount ->
                dispatchUiAction(
                    SearchAction.ChangeCount(
                        article,
                        oldCount,
                        newCount
                    )
                )
            },
            setFavorite = { article, isFavorite ->
                dispatchUiAction(SearchAction.FavoriteClick(article, isFavorite))
            },
            itemClick = { product ->
                dispatchUiAction(SearchAction.ProductClick(product.article))
            }
        )
    }

    private val gridAdapterLazy by lazy {
        ProductGridAdapter(
            changeCount = { article, oldCount, newCount ->
                dispatchUiAction(
                    SearchAction.ChangeCount(
                        article,
                        oldCount,
                        newCount
                    )
                )
            },
            itemClick = { product ->
                dispatchUiAction(SearchAction.ProductClick(product.article))
            }
        )
    }

    /**
     * Tapping a history entry sends the action and writes the query into the host search field
     * with submit set to false, so onQueryTextSubmit does not run.
     */
    private val suggestionAdapterLazy by lazy {
        SearchHistoryAdapter(
            queryClick = { query ->
                dispatchUiAction(SearchAction.SearchHistoryItemClick(query))
                host?.getSearchView()?.setQuery(query, false)
            },
            deleteClick = { query -> dispatchUiAction(SearchAction.SearchHistoryItemDelete(query)) })
    }

    /**
     * Registered in onStart and cleared in onStop. It reports an analytics event, dispatches an
     * action and returns false to the host.
     */
    private val backPressedListener = HomeActivity.BackHandler {
        AnalyticsReporter.reportEvent(AnalyticsEvent.SEARCH_CLOSE)
        dispatchUiAction(SearchAction.RetryClick)
        return@BackHandler false
    }

    /**
     * Called on every renderState. Example: the first state has isGrid false and builds the list
     * layout; a second false state does nothing; a later true state rebuilds as a grid.
     */
    private fun updateLayoutMode(isGrid: Boolean) {
        // если режим изменился или первый раз применяем
        if (!gridModeInitialized || gridMode != isGrid) {
            gridMode = isGrid
            gridModeInitialized = true

            // удаляем старый decoration
            itemDecoration?.let { binding.goodsRecyclerView.removeItemDecoration(it) }

            // выбираем LayoutManager и decoration
            if (isGrid) {
                layoutManager = NpaGridLayoutManager(context, spanCount())
                itemDecoration = GridPositionSpacingDecoration(requireContext())
            } else {
                layoutManager = NpaLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                itemDecoration =
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            }

            // иконка переключения
            binding.listTypeImage.setImageResource(
                if (isGrid) R.drawable.ic_list else R.drawable.ic_cards
            )

            // добавляем новый decoration
            itemDecoration?.let { binding.goodsRecyclerView.addItemDecoration(it) }

            // применяем layout manager + adapter
            binding.goodsRecyclerView.layoutManager = layoutManager
            // The adapter is swapped together with the layout manager, so each manager always lays
            // out the adapter made for it.
            binding.goodsRecyclerView.adapter =
                if (isGrid) gridAdapterLazy else listAdapterLazy

            // Removing the stored listener first keeps exactly one InfiniteScrollListener
            // attached. The new one is saved through also so it can be removed on the next switch.
            scrollListener?.let { binding.goodsRecyclerView.removeOnScrollListener(it) }
            binding.goodsRecyclerView.addOnScrollListener(
                InfiniteScrollListener { dispatchUiAction(SearchAction.ScreenOpened) }
                    .also { scrollListener = it }
            )
        }
    }

    private fun onFilterClick(it: View) {
        dispatchUiAction(SearchAction.ClearHistoryClick)
    }

    private fun showPlaceholder(placeholder: SearchUiState.Placeholder) {
        // The when covers both placeholder values and yields an icon and text resource pair, which
        // is destructured for the two views.
        val (icon, text) = when (placeholder) {
            SearchUiState.Placeholder.INIT ->
                R.drawable.ic_search_good to R.string.search_by_goods_and_brands

            SearchUiState.Placeholder.EMPTY_RESULT ->
                R.drawable.ic_empty_search to R.string.search_empty_result
        }
        binding.emptyListImage.setImageResource(icon)
        binding.emptyListText.text =
            getString(text)
    }

    private fun onClearClick(it: View) {
        dispatchUiAction(SearchAction.ClearSearchClick)
    }

    /**
     * The view argument is unused; only the callback taken from the state's noInternetPlaceholder
     * is run.
     */
    private fun onPlaceholderClick(clickEvent: () -> Unit, view: View) {
        clickEvent.invoke()
    }

    private fun onSortingClick(it: View) {
        dispatchUiAction(SearchAction.SortingClick)
    }

    private fun onCartClick(it: View) {
        host?.openCart()
    }

    private fun onGridEndReached() {
        dispatchUiAction(SearchAction.BackClick)
    }

    private fun onListEndReached() {
        dispatchUiAction(SearchAction.BackClick)
    }

    private fun onScanClick(it: View) {
        dispatchUiAction(SearchAction.CartClick)
    }

    @Suppress("DEPRECATION")
    private fun setupSearchView() {
        // Returns without doing anything when there is no host or the host has no search field.
        val mainSearchView = host?.getSearchView() ?: return

        // Links the host's SearchView to the searchable configuration of the current activity
        // component.
        val searchManager = requireContext()
            .getSystemService(Context.SEARCH_SERVICE) as SearchManager

        mainSearchView.setSearchableInfo(
            searchManager.getSearchableInfo(requireActivity().componentName)
        )

        val closeButton =
            mainSearchView.findViewById<View>(R.id.search_close_btn)

        // Replaces the click behavior of the search field's own close button. This listener is
        // removed again in onDestroyView because it captures this fragment.
        closeButton.setOnClickListener {
            dispatchUiAction(SearchAction.FilterClick)
            // Clears the text and hides the keyboard after the action is sent.
            mainSearchView.setQuery("", true)
            hideKeyboard()
        }

        // The cast requires the voice button's parent to be a LinearLayout; its background is then
        // made transparent.
        val parent = mainSearchView
            .findViewById<View>(R.id.search_voice_btn)
            .parent as LinearLayout

        parent.setBackgroundColor(Color.TRANSPARENT)

        // Expands the field so it is shown ready for input.
        mainSearchView.onActionViewExpanded()

        mainSearchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {

                // A search is dispatched only on submit. A null query becomes an empty string, and
                // returning true marks the submit as handled.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    dispatchUiAction(SearchAction.QueryTextChanged(query.orEmpty()))
                    return true
                }

                // Typing dispatches nothing; returning false leaves the change to the SearchView's
                // default handling.
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            }
        )
    }

    /**
     * The recognized text is placed in the field without submitting it, so the user still has to
     * submit.
     */
    override fun onSpeechResult(result: String?) {
        AnalyticsReporter.reportEvent(AnalyticsEvent.VOICE_SEARCH)
        hideKeyboard()
        host?.getSearchView()?.setQuery(result, false)
    }

    override fun renderEntity(uiEvent: SearchEffect) {
        when (uiEvent) {
            is SearchEffect.ProcessError -> {
                processError(uiEvent.error)
            }

            is SearchEffect.ShowAlert -> {
                showErrorDialog(
                    e = uiEvent.error,
                    retryAction = uiEvent.retry,
                    finishOnNegativeButton = uiEvent.shouldGoBack
                )
            }

            is SearchEffect.OpenSorting -> openSorting(uiEvent.items)
            is SearchEffect.OpenFilters -> openFilter(
                uiEvent.filters,
                uiEvent.articles
            )

            SearchEffect.ScrollToTop -> {
                binding.goodsRecyclerView.scrollToPosition(0)
            }

            is SearchEffect.OpenProductInfo -> host?.openGoodsInfo(
                uiEvent.article,
                GoodsInfoDto()
            )

            SearchEffect.NavigateBack -> host?.getSearchView()?.clearFocus()
            SearchEffect.CloseScreen -> host?.setBackHandler(backPressedListener)
        }
    }

    override fun renderState(uiState: SearchUiState) {

        // The layout is applied first, so the correct adapter is attached before a list is
        // submitted to it.
        updateLayoutMode(uiState.isGrid)
        binding.apply {
            progressBar.isVisible = uiState.isLoading
            goodsRecyclerView.isVisible = uiState.productsIsVisible
            containerSorting.isVisible = uiState.hasVisibleResults
            searchHistoryGroup.isVisible = uiState.searchHistoryIsVisible
            placeholderGroup.isVisible = uiState.placeholder != null
            uiState.placeholder?.let(::showPlaceholder)
            noInternetPlaceholder.isVisible =
                uiState.noInternetPlaceholder != null
            // The retry button runs the event stored in the state, and the second button opens the
            // cart.
            uiState.noInternetPlaceholder?.let { event ->
                noInternetPlaceholder.showNoInternet(
                    { view -> onPlaceholderClick(event, view) },
                    { view -> onCartClick(view) }
                )
            }

            listAdapterLazy.setShowFavoriteIcon(uiState.cartBtnIsVisible)
            gridAdapterLazy.setShowFavoriteIcon(uiState.cartBtnIsVisible)

            // Only the adapter for the current mode receives the new list. The other one keeps its
            // older list until a later render in that mode.
            if (uiState.isGrid) {
                gridAdapterLazy.submitList(uiState.products) { onGridEndReached() }
            } else {
                listAdapterLazy.submitList(uiState.products) { onListEndReached() }
            }
            suggestionAdapterLazy.submitList(uiState.searchHistory)
            sortText.text = uiState.sortingItem?.name
            // The hint is shown only with the INIT placeholder, not with EMPTY_RESULT.
            searchHintText.isVisible =
                uiState.placeholder == SearchUiState.Placeholder.INIT
            // The badge text is always set but hidden for counts of zero or less. Example: 0 hides
            // the badge, and 3 shows "3".
            badgeText.text = uiState.filtersCount.toString()
            badgeText.isGone = uiState.filtersCount <= 0
            cartBar.setData(uiState.cartInfo)
            cartBar.isVisible = uiState.productsIsVisible
        }
    }

    @Suppress("DEPRECATION")
    override fun setupViews(savedInstanceState: Bundle?) {
        // Enabling the options menu makes onCreateOptionsMenu run, and it clears the menu. An
        // activity that implements CartLoadingHost becomes the callback used by notifyHostStarted
        // and notifyHostStopped.
        setHasOptionsMenu(true)
        (activity as? CartLoadingHost)?.let { setUiCallback(it) }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        host?.setToolbarTitle(null)
        setupSearchView()
        binding.searchHistoryRecyclerView.adapter = suggestionAdapterLazy
        binding.listTypeImage.setOnClickListener(this::onFilterClick)
        binding.btnSorting.setOnClickListener(this::onClearClick)
        binding.btnFilter.setOnClickListener(this::onSortingClick)
        binding.clearSearchHistoryText.setOnClickListener(this::onScanClick)
        binding.cartBar.onOpenGiftsClickListener = { host?.openGifts(isInBottomSheet()) }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Removes every item already in the menu before the superclass call, so this screen shows
        // no menu items.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Resetting the mode fields makes the next view rebuild its layout manager. Adapters are
     * detached because they outlive the view, and listeners are removed from the host-owned search
     * field because that field also outlives this view.
     */
    override fun onDestroyView() {
        gridModeInitialized = false
        gridMode = null
        binding.goodsRecyclerView.adapter = null
        binding.goodsRecyclerView.layoutManager = null
        binding.searchHistoryRecyclerView.adapter = null
        setUiCallback(null)
        host?.getSearchView()
            ?.findViewById<View>(R.id.search_close_btn)
            ?.setOnClickListener(null)
        host?.getSearchView()?.setOnQueryTextListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host's configuration is reapplied after returning to this
        // screen.
        syncHostConfig()
    }

    override fun onStart() {
        super.onStart()
        notifyHostStarted()
        // Paired with onStop, which notifies the host and clears the back handler.
        host?.setBackHandler(backPressedListener)
    }

    override fun onStop() {
        super.onStop()
        notifyHostStopped()
        host?.setBackHandler(null)
    }

    /**
     * The grid uses 3 columns on tablets and 2 otherwise.
     */
    private fun spanCount(): Int = if (isTablet()) 3 else 2

    private fun openFilter(
        filters: List<FilterItem>,
        productsList: List<String>
    ) {
        // The payload tags the filter screen with the SEARCH section and passes the articles from
        // the effect.
        host?.openFilter(
            FilterPayload(
                filters = filters,
                articles = productsList,
                screen = FilterSection.SEARCH
            )
        )
    }

    private fun openSorting(sortingList: List<SortingItem>) {
        // The sorting screen is opened with the SEARCH tag, so it knows which screen requested it.
        host?.openSorting(
            SortingPayload(
                sortingList,
                SortingScreen.SEARCH
            )
        )
    }

    private fun notifyHostStopped() {
        getUiCallback()?.onScreenStopped()
    }

    private fun notifyHostStarted() {
        getUiCallback()?.onScreenStarted()
    }

    override fun injectDependencies() {
        // Fills assistedFactory through the client component, so it must run before the view model
        // is first used.
        getComponentManager2().clientComponent.injectRegistrationFlow(this)
    }

    companion object {
        @JvmStatic
        fun create(): SearchFragment = SearchFragment()
    }
}
