/*
 * Shows the subgroups of a catalog group as a list, together with a search field, a cart bar and
 * an error placeholder. The payload given to create is read lazily from the arguments and passed
 * to the injected assisted factory, which builds the view model. Clicks become intents sent
 * through dispatchUiAction. The view model answers with states drawn by renderState and with
 * one-off events handled in renderEntity, which opens product lists through the home navigator.
 * Each rendered state also stores the parent group's name as the title used for the custom base
 * URL.
 */
package app.catalog.subgroup

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.decoration.DividerDecoration
import app.categories.CategoryGroupAdapter
import app.ui.base.BaseFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentCatalogSubgroupBinding
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.GroupType
import gb.cydatra.model.params.ProductListIds
import gb.cydatra.ui.screen.catalog.subgroup.CatalogSubGroupPayload
import javax.inject.Inject
import navigation.HomeNavigator

/** Список подгрупп */
class CatalogSubGroupFragment :
    BaseFragment<FragmentCatalogSubgroupBinding, CatalogSubGroupUiState, CatalogSubGroupEvent,
            CatalogSubGroupIntent, CatalogSubGroupViewModel>() {

    companion object Factory {
        private const val KEY_PAYLOAD = "payload"

        @JvmStatic
        fun create(
            payload: CatalogSubGroupPayload,
        ) = CatalogSubGroupFragment().apply {
            // Keeps the payload in the arguments so the framework restores it on recreation; the
            // fragment must be built through create, or the later payload read fails.
            arguments = bundleOf(KEY_PAYLOAD to payload)
        }
    }

    /**
     * Lets renderState push new lists to the adapter; it is null until setUpGroupList runs, so a
     * state rendered before then leaves the list alone.
     */
    private var adapter: CategoryGroupAdapter? = null

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectCheckoutDialog(this)
    }

    override fun getBindingInflater(): BindingInflater<FragmentCatalogSubgroupBinding> =
        FragmentCatalogSubgroupBinding::inflate

    /**
     * The factory ignores modelClass and builds through assistedFactory with the payload, so first
     * access needs injection done and the arguments set, or the lateinit read throws.
     */
    private val subGroupViewModel: CatalogSubGroupViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    override fun getViewModel(): CatalogSubGroupViewModel = subGroupViewModel

    private val host: HomeNavigator? get() = getHomeNavigator()

    @Inject
    lateinit var assistedFactory: PresenterFactory

    private val payload: CatalogSubGroupPayload by lazy {
        // Throws if the arguments hold no payload under KEY_PAYLOAD.
        requireArguments().getParcelable(KEY_PAYLOAD)!!
    }

    /**
     * Empty until the first state arrives; while it is empty, getCustomBaseUrl returns the base
     * value.
     */
    private var title: String = ""

    override fun setupViews(savedInstanceState: Bundle?) {
        bindListeners()
        setUpGroupList()
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView lets the RecyclerView release its adapter along
        // with the destroyed view.
        binding.rvGroups.adapter = null
        super.onDestroyView()
    }

    private fun setUpGroupList() {
        binding.rvGroups.apply {
            adapter = CategoryGroupAdapter { group ->
                dispatchUiAction(CatalogSubGroupIntent.OnGroupClick(group))
            }.also { this@CatalogSubGroupFragment.adapter = it }
            addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider)))
        }
    }

    private fun bindListeners() {
        // A touch on the SearchView's inner text field opens the search screen instead of typing
        // here.
        val searchTextField =
            binding.searchView.findViewById<View>(R.id.search_src_text)
        searchTextField
            .setOnTouchListener { v, event -> onSearchTouch(v, event) }
        binding.errorPlaceholder.setOnClickListener {
            dispatchUiAction(CatalogSubGroupIntent.OnErrorPlaceholderClick)
        }
        binding.cartBar.onOpenGiftsClickListener = {
            hideKeyboard()
            host?.openGifts(isInBottomSheet())
        }
    }

    private fun onSearchTouch(view: View, event: MotionEvent): Boolean {
        // Only the initial press is consumed and opens search; every other action returns false.
        if (event.action == MotionEvent.ACTION_DOWN) {
            host?.openSearch()
            return true
        }
        return false
    }

    private fun navigateToGoods(ids: ProductListIds, type: GroupType) {
        host?.openProductsList(ids, false, type)
    }

    private fun showCartWidget(info: CartWidgetInfo?) {
        binding.cartBar.setData(info)
    }

    /**
     * Stores the title that getCustomBaseUrl reads, then re-syncs the host configuration.
     */
    private fun updateTitle(newTitle: String) {
        title = newTitle
        syncHostConfig()
    }

    /**
     * For example, a title of "Drinks" is returned as is, while an empty title falls back to the
     * base implementation.
     */
    override fun getCustomBaseUrl() = title.ifEmpty { super.getCustomBaseUrl() }

    override fun renderEntity(entity: CatalogSubGroupEvent) {
        when (entity) {
            is CatalogSubGroupEvent.NavigateToGoods ->
                navigateToGoods(entity.ids, entity.groupType)
            CatalogSubGroupEvent.ReloadRequested -> syncHostConfig()
        }
    }

    override fun renderState(uiState: CatalogSubGroupUiState) {
        binding.progress.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE

        // The placeholder is shown when either action is set; if both are set, both show calls
        // run, no-internet first and unknown-error second.
        binding.errorPlaceholder.visibility =
            if (uiState.noInternetPlaceholder == null && uiState.errorPlaceholder == null) {
                View.GONE
            } else View.VISIBLE
        uiState.noInternetPlaceholder?.let { action ->
            binding.errorPlaceholder.showNoInternet({ action() }, { host?.onPlaceholderSecondaryClick() })
        }
        uiState.errorPlaceholder?.let { action ->
            binding.errorPlaceholder.showUnknownError({ action() }, { host?.onPlaceholderSecondaryClick() })
        }

        // Runs on every state, so each render re-syncs the host; a null group name becomes an
        // empty title, which falls back to the default base URL.
        updateTitle(uiState.parentGroup.name.orEmpty())
        showCartWidget(uiState.widgetInfo)
        // Has no effect if the adapter is null.
        adapter?.submitList(uiState.groups)
    }
}
