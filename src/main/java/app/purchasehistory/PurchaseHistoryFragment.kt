/*
 * Shows the user's paged purchase history with a horizontal delivery-type filter strip, and
 * switches between list, progress, empty and error placeholders. The presenter drives it: it asks
 * the view to fetch data, and the view subscribes to `loadPurchases()` and pushes each paging
 * emission into `SaleAdapter`. A load-state listener on that adapter then decides which
 * placeholder or progress indicator is visible. The filter menu item's badge and visibility follow
 * the presenter's current filter and the load outcome.
 */
package app.purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PagingLoadStateAdapter
import app.adapter.PurchaseDeliveryTypeAdapter
import app.adapter.SaleAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.decoration.LinearEdgeSpacingDecoration
import app.decoration.VerticalSpacingDecoration
import app.extensions.dpToPxWithResources
import app.extensions.orZero
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.rxjava3.disposables.Disposable
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPurchaseHistoryBinding
import gb.cydatra.model.api.response.Sale
import gb.cydatra.model.enums.PurchaseDeliveryType
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

class PurchaseHistoryFragment : BaseMvpFragment(), PurchaseHistoryView {

    private val binding: FragmentPurchaseHistoryBinding by viewBinding(CreateMethod.BIND)

    /**
     * Must be assigned by `setupComponent()` before `presenter` is first read, since the presenter
     * factory below dereferences it and a lateinit read would throw.
     */
    private lateinit var clientComponent: PresenterComponent

    /**
     * The factory runs only when Moxy creates the presenter, so the date pattern is set once at
     * creation, not on every view rebuild.
     */
    private val presenter by moxyPresenter {
        clientComponent.purchaseHistoryPresenter.apply {
            setDateFormatPattern(getString(R.string.server_date_pattern))
        }
    }

    private var salesAdapter: SaleAdapter? = null
    private var categoryAdapter: PurchaseDeliveryTypeAdapter? = null

    private var filterMenuItem: MenuItem? = null

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_purchase_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        setupContent()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items already in the menu so the inflated filter menu is the only content and
        // items are not duplicated on re-creation.
        menu.clear()
        inflater.inflate(R.menu.menu_purchase_history, menu)
        val filter = menu.findItem(R.id.filter)

        filterMenuItem = filter
        bindFilterMenuItem(filter)
        updateFilterBadge()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.filter -> {
            presenter.showMaxPurchaseConst()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Stops the paging subscription so no further data is submitted to an adapter whose view
        // is gone.
        disposable?.dispose()
        disposable = null

        binding.rvPurchases.adapter = null // Очищаем адаптер сразу при уничтожении вью
        binding.rvDeliveryType.adapter = null // Очищаем адаптер категорий
        super.onDestroyView()
    }

    override fun navigateToPurchaseDetail(sale: Sale) {
        navigator?.openPurchaseDetail(sale)
    }

    override fun openPurchaseFilterScreen(budgetMax: Float) {
        navigator?.openPurchaseFilterScreen(budgetMax)
    }

    override fun fetchPurchaseHistory() {
        // Disposing first means repeated fetches (retry, filter change) leave only one stream
        // feeding the adapter.
        disposable?.dispose()

        disposable = presenter.loadPurchases().subscribe { pagingData ->
            lifecycleScope.launch {
                // `submitData` is a suspend function, so each emission is delivered inside a
                // coroutine.
                salesAdapter?.submitData(pagingData)
            }
        }

        binding.rvDeliveryType.setVisible()
        updateFilterBadge()
    }

    override fun getBaseUrlOrEmpty(): String = getString(R.string.purchases_history)

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    private fun bindClickListeners() {
        binding.openCatalogButton.setOnClickListener {
            navigator?.openCatalog()
        }
        binding.resetFilterButton.setOnClickListener {
            categoryAdapter?.clearSelection()
            presenter.resetFilter()
        }
    }

    private fun updateFilterBadge() {
        // Does nothing until the menu is created, because `filterMenuItem` is still null. It is
        // re-run after each fetch so the badge matches the filter.
        val filterCount = presenter.getFilter().filterCount
        val filterItem = filterMenuItem
        filterItem?.actionView?.apply {
            findViewById<TextView>(R.id.badge_text)?.apply {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    height = 8.dpToPxWithResources(this@PurchaseHistoryFragment.resources)
                    width = 8.dpToPxWithResources(this@PurchaseHistoryFragment.resources)
                    rightMargin = 10.dpToPxWithResources(this@PurchaseHistoryFragment.resources)
                    topMargin = 10.dpToPxWithResources(this@PurchaseHistoryFragment.resources)
                }
                // Example: with filterCount 2 the 8dp dot is shown; with 0 it is hidden.
                isVisible = filterCount != 0
            }
        }
    }

    private fun setupContent() {
        setupLists()
    }

    private fun setupLists() {
        salesAdapter = SaleAdapter { presenter.showSale(it) }
        categoryAdapter = PurchaseDeliveryTypeAdapter { it.applyDeliveryType() }.also { adapter ->
            adapter.updateSelection(presenter.getFilter().type?.type ?: 0)
        }

        binding.rvPurchases.apply {
            // Guards against stacking a second spacing decoration if the same RecyclerView is set
            // up again.
            if (itemDecorationCount == 0) {
                addItemDecoration(VerticalSpacingDecoration(requireContext()))
            }

            val loadStateAdapter = PagingLoadStateAdapter()
            // The footer adapter shows the append load state below the sales list.
            adapter = salesAdapter?.withLoadStateFooter(loadStateAdapter)
        }

        salesAdapter?.addLoadStateListener { lState ->
            if (isResumed.not()) return@addLoadStateListener
            // Takes the first error found, checking append, then prepend, then refresh. Any error
            // in one of them switches to the error placeholder.
            val error = lState.append as? LoadState.Error
                ?: lState.prepend as? LoadState.Error ?: lState.refresh as? LoadState.Error
            if (error != null) {
                setupRefreshAndHideFilter()
            }

            // A refresh in progress shows content with the progress indicator. Any other refresh
            // state clears both empty placeholders and the progress so the checks below start from
            // a hidden state.
            if (lState.refresh == LoadState.Loading) {
                showContentState()
            } else {
                hideNoOrdersMade()
                hideNoOrdersFound()
                hideProgress()
            }

            // Empty placeholders are chosen only once paging reports no more pages and the adapter
            // holds zero items.
            if (lState.append.endOfPaginationReached) {
                if (salesAdapter?.itemCount.orZero() == 0) {
                    val filter = presenter.getFilter()
                    // Example: filterCount 0 with type null or ALL means nothing is filtered, so
                    // the list is truly empty. filterCount 1 means the filter matched nothing.
                    if (filter.filterCount == 0 &&
                        (filter.type == null || filter.type == PurchaseDeliveryType.ALL)
                    ) {
                        showNoOrdersPlaceholder() // Листинг пустой, плейсхолдер "Заказов нет"
                        hideNoOrdersFound()
                    } else {
                        showNoOrdersFound() // При фильтре нет совпадений
                        hideNoOrdersMade()
                    }
                }
            }
        }

        // Настройка списка категорий
        binding.rvDeliveryType.apply {
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            if (itemDecorationCount == 0) {
                addItemDecoration(LinearEdgeSpacingDecoration(requireContext()))
            }
            adapter = categoryAdapter
        }
    }

    private fun bindFilterMenuItem(item: MenuItem?) {
        if (item != null) {
            // A custom action view consumes its own clicks, so they are forwarded to
            // `onOptionsItemSelected` to share the filter handling.
            item.actionView?.setOnClickListener { onOptionsItemSelected(item) }
        }
    }

    /**
     * Used as the delivery-type adapter's click callback, handing the chosen type to the
     * presenter.
     */
    private fun PurchaseDeliveryType.applyDeliveryType() {
        val currentPresenter = presenter
        currentPresenter.onDeliveryTypeSelected(this)
    }

    private fun setupRefreshAndHideFilter() {
        // The retry action re-runs `fetchPurchaseHistory()`. The filter item is hidden until
        // `showContentState()` makes it visible again.
        binding.placeHolder.showDataLoadingError({ fetchPurchaseHistory() }) { navigator?.handlePlaceholderAction() }
        binding.content.setGone()
        filterMenuItem?.isVisible = false
    }

    /**
     * Отображает плейсхолдер "Заказов ещё не было".
     */
    fun showNoOrdersPlaceholder() {
        // Shown when the list is empty with no filter applied.
        binding.noOrderMadePlaceholder.setVisible()
        // Получаем настройки из презентера
        val isCatalogAvailable = presenter.getSettings()?.isCatalogAvailable ?: false

        // Управляем видимостью кнопки и текста
        binding.openCatalogButton.isVisible = isCatalogAvailable
        // The catalog button and its caption appear only when settings exist and allow the
        // catalog. Missing settings count as unavailable.
        binding.tvOpenCatalog.isVisible = isCatalogAvailable
    }

    /**
     * Restores the list area after an error placeholder and re-shows the filter item that
     * `setupRefreshAndHideFilter()` hid.
     */
    fun showContentState() {
        binding.placeHolder.hide()

        binding.content.setVisible()
        binding.progress.setVisible()

        filterMenuItem?.isVisible = true
    }

    fun showNoOrdersFound() {
        // Shown when an active filter or delivery type returns no purchases.
        binding.noOrderFoundPlaceholder.setVisible()
    }

    fun hideNoOrdersFound() {
        binding.noOrderFoundPlaceholder.setGone()
    }

    fun hideProgress() {
        binding.progress.setGone()
    }

    fun hideNoOrdersMade() {
        binding.noOrderMadePlaceholder.setGone()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PurchaseHistoryFragment()
    }
}
