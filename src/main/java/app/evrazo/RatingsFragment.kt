/*
 * Shows a paged list of ratings whose first row is a header view holder carrying the summary, the
 * rating prompt, the sort title and a photo-only checkbox. Each state from the view model goes
 * through renderState, which updates the adapter's prefetch info and the header, then restarts
 * collection of the paging flow into the adapter. Adapter callbacks and the back handler send
 * screen events to the view model, and effects come back through renderEntity as navigation or
 * errors. Paging load errors, effect errors and uncaught coroutine errors all go through
 * handleError.
 */
package app.evrazo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PagingLoadStateAdapter
import app.decoration.DividerDecoration2
import app.extensions.setGone
import app.extensions.setVisible
import logging.Logger
import app.ui.base.BaseFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentRatingsBinding
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.ui.activity.home.HomeActivity
import gb.cydatra.ui.feature.good.rating.order.RatingsOrderTypeBottomSheetFragment
import gb.cydatra.ui.screen.ratings.RatingsPayload
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import navigation.HomeNavigator

class RatingsFragment :
    BaseFragment<FragmentRatingsBinding, RatingsUiState, RatingsEffect, RatingsScreenEvent, EvraZoViewModel>(),
    HomeActivity.BackHandler {

    companion object {
        @JvmStatic
        fun newInstance(payload: RatingsPayload) = RatingsFragment().apply {
            // This key must match the one read in payloadLazy, or that lookup finds nothing and
            // fails.
            arguments = bundleOf("ratings_fragment_arguments" to payload)

        }
    }

    @Inject
    lateinit var assistedFactory: RatingsViewFactory
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRatingsBinding =
        FragmentRatingsBinding::inflate
    private var adapter: RatingsAdapter? = null
    private var uiJob: Job? = null
    /**
     * Starts true so the no-photo hint is not held back before the first state arrives;
     * renderState then keeps it in step with the ratings list.
     */
    private var hasRatings = true

    /**
     * checkNotNull throws IllegalStateException when the arguments hold no payload under the key.
     */
    private val payloadLazy by lazy {
        checkNotNull(
            requireArguments().getParcelable<RatingsPayload>(
                "ratings_fragment_arguments"
            )
        )
    }

    /**
     * The factory ignores modelClass and always returns the assisted factory's result cast to T,
     * so assistedFactory must be injected before the view model is first used.
     */
    private val ratingsViewModel: EvraZoViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payloadLazy) as T
        }
    }

    override fun getViewModel(): EvraZoViewModel = ratingsViewModel

    private val host: HomeNavigator? get() = getHomeNavigator()
    /**
     * Uncaught exceptions in coroutines launched here go to handleError; this scope follows the
     * fragment's lifecycle, not the view's.
     */
    private val scope = lifecycleScope.plus(
        CoroutineExceptionHandler { _, e -> handleError(e) }
    )


    override fun getCustomBaseUrl(): String = getString(R.string.ratings)

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectRatingDialog(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the host does not forward back presses to
        // a stopped fragment.
        host?.setBackHandler(this)
    }

    override fun onStop() {
        super.onStop()
        host?.setBackHandler(null)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setupList()
    }


    private fun setupList() {
        val itemPhotoClick: (List<String>, Int) -> Unit = this::openGallery
        val onRateClick = {
            dispatchUiAction(RatingsScreenEvent.Submit)
        }
        val onFilterClick = this::openOrderTypeList
        val onPhotoClick: (Boolean) -> Unit = {
            dispatchUiAction(RatingsScreenEvent.OnCheckBoxClick(it))
        }
        // The adapter gets four callbacks, in this order: gallery, rate button, order-type sheet,
        // photo-only toggle.
        adapter = RatingsAdapter(itemPhotoClick, onRateClick, onFilterClick, onPhotoClick)
        // An itemCount of 1 means only the header is left, so the no-photo hint shows when paging
        // has finished and the filter removed every row even though ratings exist.
        adapter?.addLoadStateListener { loadStates ->
            getRatingsHolderView()?.setNoPhotoVisible(
                loadStates.append.endOfPaginationReached && adapter?.itemCount == 1 && hasRatings
            )

            // The first error found wins, in this order: source append, source prepend, append,
            // prepend, refresh; adapter.retry becomes the dialog's retry action.
            val error = loadStates.source.append as? androidx.paging.LoadState.Error
                ?: loadStates.source.prepend as? androidx.paging.LoadState.Error
                ?: loadStates.append as? androidx.paging.LoadState.Error
                ?: loadStates.prepend as? androidx.paging.LoadState.Error
                ?: loadStates.refresh as? androidx.paging.LoadState.Error
            error?.error?.let { handleError(it) { adapter?.retry() } }
        }

        // Scroll back to the top whenever the list content changes (insertions excepted)
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.rvRatings.scrollToPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                binding.rvRatings.scrollToPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                binding.rvRatings.scrollToPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                binding.rvRatings.scrollToPosition(0)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                binding.rvRatings.scrollToPosition(0)
            }


        }
        adapter?.registerAdapterDataObserver(observer)

        val listDecoration = DividerDecoration2(requireContext(), R.drawable.bg_rating_divider)
        binding.rvRatings.addItemDecoration(listDecoration)
        // withLoadStateFooter puts the footer after the ratings adapter, so list position 0 is
        // still the header that getRatingsHolderView looks up.
        binding.rvRatings.adapter = adapter?.withLoadStateFooter(PagingLoadStateAdapter())
    }

    private fun openOrderTypeList() {
        RatingsOrderTypeBottomSheetFragment().show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Toggles between the list and the progress bar, so exactly one of them is visible at a time.
     */
    private fun showLoading(value: Boolean) {
        binding.apply {
            if (value) {
                binding.rvRatings.setGone()
                binding.progress.setVisible()
            } else {
                binding.progress.setGone()
                binding.rvRatings.setVisible()
            }
        }

    }


    /**
     * IO and API exceptions get an error dialog with the retry action; other errors go to
     * processError, after the photo-only box is unchecked if it was checked; every error is
     * logged.
     */
    private fun handleError(e: Throwable, retry: () -> Unit = {}) {
        when (e) {
            is IOException, is SwnnApiException -> {
                showErrorDialog(e, retry, true)
            }

            else -> {
                if (getRatingsHolderView()?.isPhotoChecked() == true) {
                    getRatingsHolderView()?.setPhotoChecked(false)
                    processError(e)
                } else {
                    processError(e)
                }
            }
        }
        Logger.d(e)
    }

    override fun renderEntity(uiEvent: RatingsEffect) {
        when (uiEvent) {
            is RatingsEffect.OnLoadingError -> {
                handleError(uiEvent.e, uiEvent.retry)
            }

            is RatingsEffect.OpenGoodsScreen -> {
                // Opens the goods screen with an empty GoodsInfoDto and only the vendor code.
                host?.openGoodsInfo(uiEvent.vendorCode, GoodsInfoDto())
            }

            is RatingsEffect.OpenRateGoodsScreen -> {
                host?.openRateGoodsScreen(
                    uiEvent.vendorCode,
                    uiEvent.currentGoodsImageUrl,
                    uiEvent.currentGoodsName
                )
            }
        }
    }

    override fun renderState(state: RatingsUiState) {
        // Header calls below do nothing when row 0 is not laid out, because getRatingsHolderView
        // returns null then.
        adapter?.prefetchInfo?.ratingsData = state.info
        adapter?.prefetchInfo?.isUserRating = state.isUserRating
        hasRatings = state.info.ratings.isNotEmpty()

        getRatingsHolderView()?.bindRatings(state.info)
        getRatingsHolderView()?.bindRatingPrompt(state.info.canRateGoods, state.isUserRating)
        getRatingsHolderView()?.bindTitle(state.orderTypeName)
        getRatingsHolderView()?.setPhotoChecked(state.onlyWithPhoto)
        getRatingsHolderView()?.setNoRatingsVisible(!hasRatings)

        // Cancelling first keeps a single collector feeding submitData; if state.ratings is null,
        // the new job ends at once and the adapter keeps its current data.
        uiJob?.cancel()
        uiJob = scope.launch(Dispatchers.Main) {
            state.ratings?.collectLatest {
                adapter?.submitData(it)
            }
        }

        adapter?.prefetchInfo?.orderTypeName = state.orderTypeName
        showLoading(state.isLoading)
    }

    private fun getRatingsHolderView(): HeaderViewHolder? {
        // Returns null when position 0 has no attached view holder or it is not a
        // HeaderViewHolder.
        return binding.rvRatings.findViewHolderForAdapterPosition(0) as? HeaderViewHolder
    }

    override fun onDestroyView() {
        // The scope outlives the view, so collection is stopped here to stop feeding the adapter
        // after the view is destroyed.
        uiJob?.cancel()
        uiJob = null
        super.onDestroyView()
    }


    private fun openGallery(images: List<String>, selected: Int) {
        host?.openPhotoGallery(images, selected)
    }

    /**
     * Always returns false, after sending Dismiss to the view model.
     */
    override fun onBackPressHandled(): Boolean {
        dispatchUiAction(RatingsScreenEvent.Dismiss)
        return false
    }
}
