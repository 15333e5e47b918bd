/*
 * Hosts a searchable store list. Text typed in the address field goes to the view model as
 * QueryChanged actions, and a tapped store goes to it as StoreSelected. Each rendered state's
 * store list is submitted to the adapter, and a NavigateBack event dismisses the parent dialog.
 * The view model is built by an injected assisted factory from the payload kept in the fragment
 * arguments, so the fragment must be made through create.
 */
package storelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import app.decoration.ListDividerDecoration
import gb.cydatra.databinding.FragmentStoresListBinding
import gb.cydatra.ui.screen.delivery.map.stores.list.StoresListPayload
import javax.inject.Inject

class StoresListFragment : BaseFragment<FragmentStoresListBinding, StoresListUiState, StoresListUiEvent, StoresListUiAction, StoresListViewModel>() {

    companion object {

        @JvmStatic
        fun create(payload: StoresListPayload): StoresListFragment {
            return StoresListFragment().apply {
                // This key must match the one the lazy payload property reads back.
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentStoresListBinding = FragmentStoresListBinding::inflate

    @Inject
    lateinit var assistedFactory: StoresListViewModelFactory

    private val storesListViewModel: StoresListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(payload!!) as T
            }
        }
    }

    override fun getViewModel() = storesListViewModel

    private val payload by lazy { requireArguments().getParcelable<StoresListPayload>("payload") }

    private val adapter by lazy {
        StoreAdapter { store -> dispatchUiAction(StoresListUiAction.StoreSelected(store)) }
    }

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectDeliveryOptions(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.etAddress.addTextChangedListener(
            afterTextChanged = { editable ->
                if (editable != null) {
                    dispatchUiAction(StoresListUiAction.QueryChanged(editable.toString()))
                }
            }
        )

        // The search action only closes the keyboard; filtering follows the typed text.
        binding.etAddress.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etAddress.clearFocus()
                hideKeyboardFromView(view)
                true
            } else false
        }

        binding.rvAddresses.adapter = adapter
        binding.rvAddresses.addItemDecoration(ListDividerDecoration(requireContext()))
    }

    override fun renderEntity(uiEvent: StoresListUiEvent) {
        when (uiEvent) {
            StoresListUiEvent.NavigateBack -> getParentContainer()?.dismissDialog()
        }
    }

    override fun onDestroyView() {
        // The adapter is a lazy fragment property that outlives the view, so it is detached before
        // the view goes away. A recreated view attaches the same adapter again in setupViews.
        binding.rvAddresses.adapter = null
        super.onDestroyView()
    }

    override fun renderState(uiState: StoresListUiState) {
        adapter.submitList(uiState.stores)
    }
}
