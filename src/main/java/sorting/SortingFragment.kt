/*
 * Hosts the sorting options screen: it builds its view model from a SortingPayload read from its
 * arguments, shows the loading flag and option list from each state, and turns row taps into
 * OnSortingItemClick actions. A Close event dismisses the screen in the way it is shown: as a
 * dialog, inside a bottom sheet, or by navigating back. Instances should come from newInstance,
 * because payloadArg throws if the "payload" argument is missing.
 */
package sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import gb.cydatra.databinding.FragmentSortingBinding
import gb.cydatra.ui.screen.catalog.productslist.sorting.SortingPayload
import javax.inject.Inject

class SortingFragment :
    BaseFragment<FragmentSortingBinding, SortingUiState, SortingUiEvent, SortingEvent, SortingViewModel>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSortingBinding =
        FragmentSortingBinding::inflate

    /**
     * Must be injected before sortingViewModel is first read, since ViewModelFactory uses it when
     * the view model is created.
     */
    @Inject
    lateinit var assistedFactory: SortingViewModelFactory

    private val payloadArg by lazy { requireArguments().getParcelable<SortingPayload>("payload")!! }

    private val sortingViewModel: SortingViewModel
        by viewModels<SortingViewModel> { ViewModelFactory() }

    override fun getViewModel(): SortingViewModel = sortingViewModel

    private val adapter: SortingAdapter by lazy {
        SortingAdapter { sortingItem ->
            dispatchUiAction(SortingEvent.OnSortingItemClick(sortingItem))
        }
    }

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectPaymentDialog(this)
    }

    override fun renderEntity(uiEvent: SortingUiEvent) {
        when (uiEvent) {
            SortingUiEvent.Close -> {
                // Order matters: a fragment shown as a dialog is dismissed first, then a bottom
                // sheet host is closed, and only otherwise does navigation go back.
                when {
                    showsDialog ->
                        dismiss()

                    isInBottomSheet() -> getParentContainer()?.dismissDialog()

                    else ->
                        getHomeNavigator()?.navigateBack()
                }
            }
            is SortingUiEvent.ShowAlert ->
                showErrorDialog(uiEvent.error, uiEvent.retry, uiEvent.shouldGoBack)
        }
    }

    override fun setupViews(bundle: Bundle?) {
        // hide toolbar from parent
        getParentContainer()?.hideToolbar()

        binding.sortingRecyclerView.adapter = adapter
    }

    override fun renderState(uiState: SortingUiState) {

        with(binding) {
            sortingProgressBar.isVisible = uiState.isLoading
        }
        adapter.submitList(uiState.sortingItems)
    }

    /**
     * The adapter is a fragment field that outlives the view, so it is detached here before the
     * view is torn down.
     */
    override fun onDestroyView() {
        with(binding) {
            sortingRecyclerView.adapter = null
        }
        super.onDestroyView()
    }

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and the cast is unchecked: this factory only ever builds a
         * SortingViewModel from payloadArg.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(payloadArg) as T
    }

    companion object {

        @JvmStatic
        fun newInstance(payload: SortingPayload) = SortingFragment().apply {
            arguments = bundleOf("payload" to payload)
        }

    }

}
