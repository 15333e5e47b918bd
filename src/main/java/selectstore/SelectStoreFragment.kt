/*
 * Renders the store selection screen from SelectStoreUiState into one RecyclerView that shows a
 * city header followed by either a loading adapter or the store list. Header clicks open city
 * search, store clicks send OnSetStore, and the button sends OnBackClick, all through
 * dispatchUiAction. One-shot SelectStoreUiEvent values either open the stores map or show an error
 * dialog. When the state asks for it, back navigation is scheduled once, after a short delay.
 */
package selectstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ListDividerDecoration
import app.ui.base.BaseFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentSelectStoreBinding
import gb.cydatra.domain.model.Store
import gb.cydatra.ui.feature.auth.city.SearchCityFragment
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rennodex.SelectCityHeaderAdapter
import rennodex.StoreAdapter
import rennodex.StoresLoadingAdapter

class SelectStoreFragment:
    BaseFragment<FragmentSelectStoreBinding, SelectStoreUiState, SelectStoreUiEvent, SelectStoreAction, SelectStoreViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = SelectStoreFragment()
    }

    private fun openSearchCity() {
        getHomeNavigator()?.openFragment(SearchCityFragment.newInstance(false), true, false, true, true)
    }

    private fun showStoresOnMap(stores: List<Store>) {
        getHomeNavigator()?.openStoresMap(StoresMapPayload(infoOnly = false, stores = stores))
    }

    /**
     * The lazy factory below calls this, so it must be injected before selectStoreViewModel is
     * first read; as a lateinit it throws if read earlier.
     */
    @Inject lateinit var assistedFactory: StoreSelectViewModelFactory

    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectStoreBinding = FragmentSelectStoreBinding::inflate

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectSearchFilter(this)
    }
    override fun getBindingInflater() = bindingInflater

    override fun getCustomBaseUrl(): String = getString(R.string.select_store)

    /**
     * The factory ignores modelClass and always returns the view model from
     * assistedFactory.create(), cast unchecked to the requested type.
     */
    private val selectStoreViewModel by viewModels<SelectStoreViewModel> {
        object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create() as T
            }
        }
    }

    override fun getViewModel(): SelectStoreViewModel = selectStoreViewModel

    private val loadingAdapter by lazy { StoresLoadingAdapter() }

    private val storeAdapter by lazy {
        // Header row that shows the city name and its loading flag; its callback opens city
        // search.
        SelectCityHeaderAdapter { openSearchCity() }
    }

    private val errorAdapter by lazy {
        StoreAdapter { store ->
            dispatchUiAction(SelectStoreAction.OnSetStore(store))
        }
    }
    /**
     * Holds whichever of loadingAdapter or errorAdapter is currently shown, so updateAdapter can
     * skip swaps that change nothing.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Set when the delayed back navigation is launched, so later renders that still carry
     * needNavigateBack launch nothing more.
     */
    private var navigateBackScheduled = false

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.rvContent.addItemDecoration(ListDividerDecoration(requireContext(), orientation = 1))
        binding.btnShowOnMap.setOnClickListener {
            dispatchUiAction(SelectStoreAction.OnBackClick)
        }
    }

    override fun renderEntity(entity: SelectStoreUiEvent) {
        when(entity) {
            is SelectStoreUiEvent.OpenMap -> showStoresOnMap(entity.stores)
            is SelectStoreUiEvent.ShowAlert -> showErrorDialog(entity.error, entity.retry, entity.shouldGoBack)
        }
    }

    override fun renderState(state: SelectStoreUiState) {
        storeAdapter.setLoading(state.cityLoading)
        storeAdapter.setSelectedCity(state.cityName)
        // The adapter swap and the back-navigation check run inside the callback given to
        // submitList.
        errorAdapter.submitList(state.stores) {
            updateAdapter(state.storesLoading)
            state.checkNeedNavigateBack()
        }
    }

    override fun onDestroyView() {
        // Clearing this means the first updateAdapter on a recreated view attaches a new
        // ConcatAdapter instead of returning early.
        adapter = null
        binding.rvContent.adapter = null
        super.onDestroyView()
    }

    private fun SelectStoreUiState.checkNeedNavigateBack() {
        if (needNavigateBack && !navigateBackScheduled) lifecycleScope.launch {
            navigateBackScheduled = true
            // Waits the platform's medium animation time before navigating back.
            delay(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            getHomeNavigator()?.navigateBack()
        }
    }

    private fun updateAdapter(isLoading: Boolean) {
        val newAdapter = if (isLoading) loadingAdapter else errorAdapter
        // Example: renders with storesLoading true, true, false attach loadingAdapter on the
        // first, return here on the second and switch to errorAdapter on the third.
        if (adapter == newAdapter) return

        // The city header always stays first, followed by the chosen body adapter.
        binding.rvContent.adapter = ConcatAdapter(storeAdapter, newAdapter)
        adapter = newAdapter
    }
}
