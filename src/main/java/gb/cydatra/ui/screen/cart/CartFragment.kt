/*
 * Shows the shopping cart: a product list, a summary bar at the bottom, and cart controls placed
 * in the host activity's toolbar. Adapter callbacks and button clicks go out as CartEvent through
 * dispatchUiAction to CartViewModel. The view model answers with CartUiState, drawn by
 * renderState, and with one-shot CartEffect, handled by renderEntity for dialogs and navigation.
 * The host activity is shared state: onCreate keeps it as loading callback and toolbar host when
 * it implements those interfaces, and onDestroy lets it go. Toolbar controls are attached when an
 * available cart is rendered and detached in onStop or onDestroyView, and barShown keeps them from
 * being attached twice.
 */
package gb.cydatra.ui.screen.cart

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseLocationFragment
import app.cart3.CartAdapter
import app.decoration.GridDividerDecoration
import app.extensions.getScreenWidthDp
import factory.CartViewModelAssistedFactory
import gb.cydatra.R
import gb.cydatra.databinding.FragmentCartBinding
import gb.cydatra.di.module.viewModelProviderFactoryOf
import gb.cydatra.domain.model.Cart
import gb.cydatra.model.dto.GoodsInfoDto
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import gb.cydatra.utils.fastadapter.NpaLinearLayoutManager
import javax.inject.Inject
import logging.Logger
import navigation.CartLoadingHost
import navigation.CartToolbarHost
import formatting.bindPrice
import formatting.bindWeight

/**
 * The base fragment is typed by binding, UI state, effect, event and view model, which fixes the
 * types that renderState, renderEntity and dispatchUiAction work with.
 */
class CartFragment : BaseLocationFragment<
    FragmentCartBinding,
    CartUiState,
    CartEffect,
    CartEvent,
    CartViewModel,
    >() {

    companion object {
        @JvmStatic
        fun newInstance() = CartFragment()
    }

    @field:Inject
    lateinit var assistedFactory: CartViewModelAssistedFactory

    /**
     * Built on first access through the injected assisted factory, so injection must happen before
     * any code reads cartViewModel; viewModels keeps the same instance across configuration
     * changes.
     */
    private val cartViewModel: CartViewModel by viewModels {
        viewModelProviderFactoryOf { assistedFactory.create() }
    }
    override fun getViewModel() = cartViewModel

    /**
     * Column count for the tablet grid, set in onCreate from the screen width and read by
     * setupRecyclerView; it stays 0 until onCreate runs.
     */
    private var spanCount = 0
    /**
     * Width in dp per column in the column rule of onCreate; three columns need 1200 dp.
     */
    private val minColumnWidth = 400
    private var toolbarHost: CartToolbarHost? = null
    /**
     * True while the toolbar controls are attached; attachToolbar uses it to attach only once, and
     * onDestroyView uses it to skip detaching when onStop has already detached.
     */
    private var barShown = false

    /**
     * Lazy, so one adapter is built per fragment instance and reused when the view is recreated;
     * each callback turns an item action into a CartEvent, and a count change carries both the old
     * and the new count.
     */
    private val adapter: CartAdapter by lazy {
        CartAdapter(
            onItemClick = { dispatchUiAction(CartEvent.ProductClick(it)) },
            onRemoveClick = { dispatchUiAction(CartEvent.RemoveClick(it)) },
            onFavoriteClick = { article, isFavorites ->
                dispatchUiAction(CartEvent.FavoriteClick(article, isFavorites))
            },
            onCountChange = { article, prevCount, newCount ->
                dispatchUiAction(CartEvent.CountChanged(article, prevCount, newCount))
            },
            onEditorOpenListener = { dispatchUiAction(CartEvent.BackClick) }
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCartBinding =
        FragmentCartBinding::inflate

    override fun injectDependencies() = getComponentManager2().clientComponent.injectCartFragment(this)

    override fun applyLayoutMode() {
        showFullLayout()
    }

    private fun setupRecyclerView() {
        if (binding.rvProducts.itemDecorationCount > 0) {
            binding.rvProducts.removeItemDecorationAt(0)
        }
        val grayDivider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider)
        val layoutManager: LinearLayoutManager

        // Tablets get a grid of spanCount columns with grid dividers, while phones get a single
        // vertical list with a line divider.
        if (isTablet()) {
            layoutManager = object : GridLayoutManager(context, spanCount) {
                // Predictive item animations are turned off for the grid.
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }

            layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Example with spanCount 3: an item of view type 0 returns 3 and fills its own
                    // row, and any other item returns 1, so three of those share a row.
                    override fun getSpanSize(position: Int): Int {
                        // items of view type 0 take the whole row
                        return if (adapter.getItemViewType(position) == 0) {
                            (layoutManager as GridLayoutManager).spanCount
                        } else {
                            1
                        }
                    }
                }

            val horizontalDecoration =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider)
            val verticalDecoration =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_gray_divider_vertical
                )
            // The decoration receives both divider drawables and the same spanCount as the layout
            // manager, so both work with the same number of columns.
            binding.rvProducts.addItemDecoration(
                GridDividerDecoration(
                    verticalDecoration,
                    horizontalDecoration,
                    spanCount
                )
            )
        } else {
            layoutManager = NpaLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.rvProducts.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                grayDivider?.let(::setDrawable)
            })
        }

        // always add horizontal divider
        binding.rvProducts.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply { grayDivider?.let(::setDrawable) })

        // Child views go back to the recycled pool when the RecyclerView is detached from the
        // window.
        layoutManager.recycleChildrenOnDetach = true
        binding.rvProducts.layoutManager = layoutManager
        // With no item animator, the lists from submitItems are applied without change animations.
        binding.rvProducts.itemAnimator = null
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The window pans instead of resizing when the soft keyboard opens.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        setPagerModeValue(true)
        setupRecyclerView()
        binding.rvProducts.adapter = adapter
        binding.includeCartBar.btnGift.setOnClickListener { openBonusPage() }
        binding.btnMakeOrder.setOnClickListener { dispatchUiAction(CartEvent.CheckoutClick) }
        binding.btnBuyRules.setOnClickListener { showBuyRules() }
        binding.btnScanGo.setOnClickListener { requestCameraPermission() }
        binding.btnPurchaseHistory.setOnClickListener { getHomeNavigator()?.navigateBack() }
        // Only a fresh start asks the navigator to load the cart, so recreating the screen from
        // saved state does not load it again.
        if (savedInstanceState == null) {
            getHomeNavigator()?.loadCart()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is used only for the host interfaces it implements; for any it lacks, the
        // callback or toolbarHost stays unset and the calls that use them are skipped.
        activity?.also {
            if (it is CartLoadingHost) {
                setUiCallback(it)
            }

            if (it is CartToolbarHost) {
                toolbarHost = it
            }
        }

        // Example: a width of 1000 dp is below 400 × 3 = 1200 and gives 2 columns, while 1280 dp
        // gives 3. This runs in onCreate, before setupRecyclerView reads spanCount.
        spanCount = if (resources.getScreenWidthDp() < (minColumnWidth * 3)) 2 else 3
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the activity references taken in onCreate so they do not outlive the fragment.
        setUiCallback(null)
        toolbarHost = null
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the RecyclerView release its item views, because the lazy
        // adapter lives as long as the fragment, not the view.
        binding.rvProducts.adapter = null
        if (barShown) {
            detachToolbar()
        }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 2, the camera request made by requestCameraPermission, is passed on,
        // with camera texts for the title and for the message shown when the request is rejected.
        if (requestCode == 2) {
            handlePermissionResult(
                requestCode,
                permissions,
                grantResults,
                appLabel = getString(R.string.permission_camera_title),
                rationaleMessage = getString(R.string.request_barcode_rejected)
            )
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Granting request 2 reports the scan event and starts the barcode scanner.
        if (requestCode == 2) {
            AnalyticsReporter.reportEvent(AnalyticsEvent.SCAN_BARCODE_IN_CART)
            getHomeNavigator()?.startBarcodeScan()
        }
    }

    override fun onPermissionDenied(requestCode: Int) {
        Logger.warn("requestPermissionDenied")
    }

    override fun renderState(uiState: CartUiState) {
        with(binding) {
            iProgress.isVisible = uiState.isLoading
            // The whole item list from the state is handed to the adapter on every render.
            adapter.submitItems(uiState.items)
            btnMakeOrder.text = getString(
                R.string.make_order_pattern,
                uiState.total?.totalSum
            )
            cartLayout.isVisible = uiState.cartIsVisible
            bottomBar.isVisible = uiState.bottomBarIsVisible
            emptyCartLayout.isVisible = uiState.emptyCartIsVisible
            // The comparison with false means a null availability hides the unavailable layout
            // instead of showing it.
            unavailableCartLayout.isVisible = uiState.cartIsAvailable == false
            placeHolder.isVisible = uiState.placeholder != null
            // A placeholder is drawn only when it is non-null; its Pair holds the error type and
            // the retry action.
            uiState.placeholder?.let(::showPlaceholder)
            bindCartBar(
                uiState.total,
                uiState.limits?.textForCartBar
            )
            bindToolbar(uiState)
            // This runs on every render while the cart is available, but barShown lets only the
            // first call attach.
            if (uiState.cartIsAvailable == true) {
                attachToolbar()
            }
        }
    }

    override fun onStop() {
        // Detaching on every stop resets barShown, so the first render after the screen comes back
        // attaches the toolbar again.
        detachToolbar()
        super.onStop()
    }

    override fun renderEntity(effect: CartEffect) {
        // Each effect is handled once as it arrives, and navigation effects do nothing when
        // getHomeNavigator returns null.
        when (effect) {
            is CartEffect.ProcessError -> showErrorDialog(effect.error, null, false)
            is CartEffect.OpenProductInfo -> getHomeNavigator()?.openGoodsInfo(
                effect.article,
                GoodsInfoDto()
            )

            is CartEffect.OpenUserAddresses -> getHomeNavigator()?.openUserAddresses(effect.id)
            // The toolbar's delivery block of pickup and delivery from the store, and checkout's
            // OpenDeliveryMethodsInCart, bring up the choice of delivery method in a sheet.
            CartEffect.CloseScreen -> app.bottomsheet.ContainerBottomSheetFragment
                .createInstance(app.delivery.DeliveryMethodFragment.newInstance(), false, false)
                .show(parentFragmentManager, app.delivery.DeliveryMethodFragment::class.java.name)
            is CartEffect.ShowLimitsAlert -> showAlertDialog(effect.title, effect.text)
            CartEffect.NavigateToCheckout -> getHomeNavigator()?.openOrderCheckout(false)
            CartEffect.NavigateBack -> getHomeNavigator()?.navigateBack(reverse = false)
        }
    }

    override fun onStart() {
        super.onStart()
        dispatchUiAction(CartEvent.DismissClick)
    }

    private fun showClearCartDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart)
            .setMessage(R.string.do_you_want_clear_cart)
            .setPositiveButton(R.string.clear_cart) { _, _ ->
                dispatchUiAction(CartEvent.RetryClick)
            }
            .setNegativeButton(R.string.cancel) { di, _ ->
                di.dismiss()
            }.show()
    }

    /**
     * Starts the host's loading indicator, then wires search, menu, delivery and address pickers,
     * the retry listener and the clear-cart button; stopLoading in detachToolbar is its
     * counterpart.
     */
    private fun attachToolbar() {
        if (barShown) {
            return
        }
        barShown = true
        getUiCallback()?.startLoading()
        toolbarHost?.also { host ->
            host.attachSearch()
            host.attachMenu()
            host.attachDeliveryPicker()
            host.attachAddressPicker()
            host.setRetryListener { dispatchUiAction(CartEvent.RefreshClick) }
            host.toolbarBinding.clearCart.setOnClickListener {
                showClearCartDialog()
            }
        }
    }

    /**
     * Clears barShown first, so a later render can attach again, then removes search, menu, retry
     * and clear-cart listeners and hides the clear and add buttons.
     */
    private fun detachToolbar() {
        barShown = false
        getUiCallback()?.stopLoading()
        toolbarHost?.also {
            it.detachSearch()
            it.detachMenu()
            it.setRetryListener(null)
            it.toolbarBinding.apply {
                for (view in listOf(
                    clearCart,
                    addToCart
                )
                ) {
                    view.isGone = true
                }
                clearCart.setOnClickListener(null)
            }
        }
    }

    private fun showAlertDialog(title: String, text: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
            .show()
    }

    private fun bindCartBar(total: Cart.Total?, limits: String?) {
        // With no total the bar keeps whatever values it showed before.
        total ?: return
        binding.includeCartBar.also { bar ->

            bar.tvAlert.apply {
                // The alert line shows only for a non-empty limits text; null or an empty string
                // hides it.
                isVisible = limits.isNullOrEmpty().not()
                text = limits
            }

            bar.tvGoodsCount.text = total.totalItemsCount

            bar.tvUnavailableGoodsCount.apply {
                // unavailableItemsCount is already text, so an empty string hides it, not a zero.
                isVisible = total.unavailableItemsCount.isNotEmpty()
                text = total.unavailableItemsCount
            }

            // Savings of 0.0 or less hide the economy group, though the price is still bound into
            // it.
            bar.groupEconomy.isVisible = total.totalSavings > 0.0
            bar.tvEconomy.bindPrice(total.totalSavings)

            // The bonus group shows only for more than zero bonuses, while the badge always
            // receives the number.
            bar.groupBonus.isVisible = total.bonuses > 0
            bar.badge.text = total.bonuses.toString()

            bar.tvTotalCost.bindPrice(total.totalSum)
            bar.tvTotalWeight.bindWeight(total.totalWeight)
        }
    }

    private fun bindToolbar(uiState: CartUiState) {
        toolbarHost?.also {
            // progress
            if (uiState.deliverySettingsIsLoading) {
                it.showLoadingState()
            } else {
                it.hideLoadingState()
            }
            // type
            it.setDeliveryType(uiState.deliveryType)
            // address
            if (uiState.hasAddress) {
                it.setDeliveryAddress(uiState.deliveryAddress)
                // The delivery time is a pair passed as its two parts; a null time leaves the
                // toolbar's earlier time as it was.
                uiState.deliveryTime?.also { time -> it.setDeliveryTime(time.first, time.second) }
            } else {
                it.hideDeliveryTime()
            }
            // cart
            it.toolbarBinding
                .apply {
                    // The add and clear buttons show only when the cart is visible and no
                    // placeholder is set.
                    val isVisible = uiState.cartIsVisible && uiState.placeholder == null
                    addToCart.isVisible = isVisible
                    clearCart.isVisible = isVisible
                }
        }
    }

    private fun showPlaceholder(placeholder: Pair<CartUiState.CartErrorType, () -> Unit>) {
        when (placeholder.first) {
            CartUiState.CartErrorType.NO_INTERNET -> {
                binding.placeHolder.showNoInternet(
                    retryListener = { placeholder.second() },
                    bannerListener = { getHomeNavigator()?.reload() }
                )
            }

            CartUiState.CartErrorType.ERROR -> {
                binding.placeHolder.showDataLoadingError(
                    retryListener = { placeholder.second() },
                    bannerListener = { getHomeNavigator()?.reload() }
                )
            }

            else -> {}
        }
    }

    private fun openBonusPage() {
        // The event is reported before navigating, so it is counted even when getHomeNavigator
        // returns null.
        AnalyticsReporter.reportEvent(AnalyticsEvent.BONUS_PAGE_IN_CART)
        getHomeNavigator()?.openGifts(false)
    }

    private fun showBuyRules() {
        getHomeNavigator()?.openWebPage(
            type = -3,
            title = getString(R.string.buy_rules)
        )
    }

    /**
     * Does nothing if getLocationHelper returns null; request code 2 here must match the checks in
     * onRequestPermissionsResult and onPermissionGranted, which start the scan once permission is
     * granted.
     */
    fun requestCameraPermission() {
        getLocationHelper()?.checkPermission(
            activity,
            Manifest.permission.CAMERA,
            2
        )
    }
}
