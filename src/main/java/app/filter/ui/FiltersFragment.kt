/*
 * Hosts the filter screen, which may be shown as a dialog, inside a bottom sheet or as a plain
 * screen. Clicks and search input go as FilterEvent objects to FilterViewModel, which is built
 * from the FilterPayload held in the fragment's arguments. renderState redraws either the filter
 * list or the value chooser for one filter from FilterUiState. renderEntity runs one-shot effects
 * such as alerts and dismissal. Back and home presses reach the view model through one handler
 * that is registered while the fragment is started and cleared when it stops.
 */
package app.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.filter.ui.FilterEffect.OnDismiss
import app.filter.ui.FilterEffect.ShowAlert
import app.filter.ui.FilterEvent.OnApplyClick
import app.filter.ui.FilterEvent.OnChooserApplyClick
import app.filter.ui.FilterEvent.OnBackClick
import app.filter.ui.FilterEvent.OnFilterItemClick
import app.filter.ui.FilterEvent.OnFilterListValueClick
import app.filter.ui.FilterEvent.OnFilterResetClick
import app.filter.ui.FilterEvent.OnResetAllClick
import app.ui.base.BaseFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentFiltersBinding
import gb.cydatra.ui.activity.home.HomeActivity
import gb.cydatra.ui.screen.filter.FilterPayload
import gb.cydatra.ui.view.SearchView
import javax.inject.Inject
import navigation.HomeNavigator

class FiltersFragment :
    BaseFragment<FragmentFiltersBinding, FilterUiState, FilterEffect, FilterEvent,
            FilterViewModel>() {

    //region Объявление переменных
    companion object {
        /**
         * create stores the payload under the "payload" key that the payload property reads back;
         * a fragment built any other way has no arguments, so requireArguments fails.
         */
        @JvmStatic
        fun create(payload: FilterPayload) = FiltersFragment().apply {
            arguments = bundleOf("payload" to payload)
        }
    }
    @Inject
    lateinit var assistedFactory: FilterFactory

    /**
     * The factory ignores modelClass and always returns assistedFactory.create with the payload.
     * So assistedFactory must be injected and the arguments set before filterViewModel is first
     * read.
     */
    private val filterViewModel: FilterViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(payload!!) as T
            }
        }
    }

    override fun getViewModel(): FilterViewModel = filterViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFiltersBinding =
        FragmentFiltersBinding::inflate

    private val host: HomeNavigator? get() = getHomeNavigator()

    private val payload by lazy { requireArguments().getParcelable<FilterPayload>("payload") }

    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter(
            { dispatchUiAction(OnFilterItemClick(it)) },
            { dispatchUiAction(OnFilterResetClick(it)) }
        )
    }

    private val valueAdapter: FilterValueAdapter by lazy {
        FilterValueAdapter({ dispatchUiAction(OnFilterListValueClick(it)) })
    }

    private var dismissPending = false

    /**
     * Sends OnBackClick, then returns dismissPending. That value becomes true only after
     * handleBack has taken the bottom-sheet branch, so the handler returns false until then.
     */
    private val voiceSearchListener = HomeActivity.BackHandler {
        dispatchUiAction(OnBackClick)
        dismissPending == true
    }
    //endregion

    //region Переопределение методов базового класса

    override fun injectDependencies() {
        // Fills this fragment's @Inject fields, including assistedFactory.
        getComponentManager2().clientComponent.injectPushHandler(this)
    }

    override fun onSpeechResult(text: String?) {
        hideKeyboard()
        // A null speech result clears the query.
        binding.searchView.setQuery(text ?: "", false)
    }

    override fun renderState(state: FilterUiState) {
        state.noInternetPlaceholder?.let { noInternetAction ->
            binding.errorPlaceholder.visibility = View.VISIBLE
            binding.errorPlaceholder.showNoInternet(
                { noInternetAction() },
                { host?.onPlaceholderSecondaryClick() }
            )
        } ?: run {
            binding.errorPlaceholder.visibility = View.GONE
        }
        // While loading, both groups are hidden. Once loading ends, exactly one group shows: the
        // filter list when currentFilterItem is null, otherwise the value chooser.
        binding.progress.isVisible = state.isLoading
        binding.groupFilters.isVisible = !state.isLoading && state.currentFilterItem == null
        binding.groupListChooser.isVisible = !state.isLoading && state.currentFilterItem != null
        binding.btnFiltersReset.isEnabled = state.selectedFiltersCount > 0
        filterAdapter.submitList(state.filters)
        val filterListValues = state.currentFilterItem?.values.orEmpty()
        valueAdapter.submitList(filterListValues)
        // The select-all row appears only for two or more values, so a single value hides it. With
        // no values, all below returns true, but the row is hidden anyway.
        binding.layoutChooseAll.root.isVisible = filterListValues.size > 1
        state.currentFilterItem?.let { currentItem ->
            binding.layoutChooseAll.checkbox.isChecked = currentItem.values.all { it.isSelected }
            binding.searchView.setHint(currentItem.placeholder)
            getParentContainer()?.showToolbar()
            updateSelectedName(currentItem.name)
        } ?: run {
            // Leaving the chooser clears the title and the search text and hides the keyboard, so
            // the next chooser opens with an empty query.
            getParentContainer()?.hideToolbar()
            updateSelectedName("")
            binding.searchView.setQueryText("")
            hideKeyboard()
        }
    }

    override fun renderEntity(entity: FilterEffect) {
        when (entity) {
            is ShowAlert -> showErrorDialog(entity.error, entity.retry, entity.shouldGoBack)
            OnDismiss -> handleBack()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        registerVoiceListener()
        setupSearchView()
        binding.rvFilters.adapter = filterAdapter
        binding.rvListChooser.adapter = valueAdapter
        with(binding.layoutChooseAll) {
            checkbox.text = getString(R.string.all)
            // The click listener runs after the checkbox has toggled itself, so the event carries
            // the new checked state.
            checkbox.setOnClickListener {
                dispatchUiAction(
                    FilterEvent.OnCheckAllListValuesClick(checkbox.isChecked)
                )
            }
        }
        with(binding) {
            btnChooserApply.setOnClickListener { dispatchUiAction(OnChooserApplyClick) }
            btnFiltersApply.setOnClickListener { dispatchUiAction(OnApplyClick) }
            btnFiltersReset.setOnClickListener { dispatchUiAction(OnResetAllClick) }
        }
    }

    override fun onDestroyView() {
        // The adapters are lazy fields that outlive the view, so they are detached here before the
        // view is destroyed and attached again in setupViews.
        binding.rvFilters.adapter = null
        binding.rvListChooser.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        registerVoiceListener()
    }

    /**
     * Clears both handlers set in registerVoiceListener so back and home no longer reach this
     * fragment once it stops; onStart sets them again.
     */
    override fun onStop() {
        super.onStop()
        getParentContainer()?.homeListener = null
        host?.setBackHandler(null)
    }
    //endregion

    //region Приватные методы класса

    private fun handleBack() {
        when {
            // showsDialog is checked first, so a fragment shown as a dialog is simply dismissed.
            // Only in a bottom sheet is dismissPending set before popOrDismiss, so the back
            // handler starts returning true.
            showsDialog -> dismiss()
            isInBottomSheet() -> {
                dismissPending = true
                getParentContainer()?.popOrDismiss()
            }
            else -> host?.navigateBack()
        }
    }

    private fun setupSearchView() {
        with(binding) {
            searchView.setOnClearButtonClickListener {
                // The clear button empties the query and hides the keyboard only when its listener
                // receives true.
                if (it) {
                    searchView.setQueryText("")
                    hideKeyboard()
                }
            }
            searchView.setOnQueryChangeListener(object : SearchView.QueryListener {
                // Each text change is sent as OnSearchInput, so the list filters as the user
                // types; submitting only hides the keyboard.
                override fun onQueryTextChange(query: String) =
                    dispatchUiAction(FilterEvent.OnSearchInput(query))

                override fun onQuerySubmit(query: String) = hideKeyboard()
            })
            searchView.setOnVoiceButtonClickListener { startVoiceRecognition() }
        }
    }

    private fun registerVoiceListener() {
        getParentContainer()?.homeListener = voiceSearchListener
        host?.setBackHandler(voiceSearchListener)
    }

    private fun updateSelectedName(name: String) {
        // Inside a bottom sheet the title goes to the container; otherwise it goes to the host
        // toolbar.
        if (isInBottomSheet()) getParentContainer()?.setTitle(name) else host?.setToolbarTitle(name)
    }
    //endregion
}
