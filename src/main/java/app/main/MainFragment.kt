/*
 * Runs the shop's main screen: it draws each MainUiState from the view model and turns one-shot
 * MainAction events into calls on the HomeNavigator host. Clicks, swipe-to-refresh and adapter
 * callbacks go back to the view model as HomeEvent values through dispatchUiAction. The activity,
 * when it is a CartLoadingHost, is kept as uiCallback in onCreate, set up in onStart and reset in
 * onStop. The flags productsInitialized and qrCodeLoaded make the products adapter and the QR
 * image get built once per view. onDestroyView clears both flags, so a recreated view builds them
 * again.
 */
package app.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.StoryAdapter
import app.coupon2.CouponsFragment
import app.decoration.LinearEdgeSpacingDecoration
import app.extensions.setCountBadge
import app.extensions.setShimmerVisible
import app.extensions.showStyledToast
import navigation.CartLoadingHost
import app.ui.base.BaseFragment
import app.urlbrowser.BottomSheetWebFragment
import app.util.QrCodeGenerator
import gb.smartchat.library.LaunchMode
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.StoreInfo
import gb.cydatra.R
import gb.cydatra.databinding.FragmentMainBinding
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.button.ProfilePage
import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.enums.informationblock.BlockPlacement
import gb.cydatra.model.params.ProductListIds
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import app.cydatra.utils.CookieManagerAvailability.isCookieManagerAvailable
import java.io.File
import javax.inject.Inject
import navigation.HomeNavigator

class MainFragment :
    BaseFragment<FragmentMainBinding, MainUiState, MainAction, HomeEvent, MainViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * Whatever get() returns is cast, unchecked, to the class the viewModels factory asks for, so
     * it must return a MainViewModel.
     */
    @Inject
    lateinit var assistedFactory: PresenterProvider

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding =
        FragmentMainBinding::inflate

    /**
     * This is read through getHomeNavigator() on every access and may be null, so every navigation
     * call below is a safe call that does nothing when there is no host.
     */
    private val host: HomeNavigator? get() = getHomeNavigator()
    private var uiCallback: CartLoadingHost?
        @JvmName("cartLoadingHost") get() = getUiCallback()
        @JvmName("setCartLoadingHost") set(value) = setUiCallback(value)

    /**
     * The factory ignores modelClass. viewModels keeps the model in this fragment's
     * ViewModelStore, so the factory runs only when no model is stored yet.
     */
    private val mainViewModel: MainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.get() as T
            }
        }
    }

    override fun getViewModel(): MainViewModel = mainViewModel

    override fun getHostExtra(): String = getString(R.string.shop)
    /**
     * This returns the current title, which stays "" until setTitle first receives a different
     * store title.
     */
    override fun getCustomBaseUrl(): String = title

    private var buttonsAdapter: ButtonForMainAdapter? = null
    private var storiesAdapter: StoryAdapter? = null
    private var productsAdapter: ProductsAdapter? = null
    /**
     * Set once the products adapter is created for the current view, so later states only submit
     * lists to it.
     */
    private var productsInitialized: Boolean = false
    private var badgeView: TextView? = null
    /**
     * Holds the count until the menu exists, because onCreateMenu may run after renderState has
     * already produced a count.
     */
    private var unreadCount: Int = 0
    /**
     * Set before the bitmap is produced, so the QR image is set at most once per view, even when
     * the bitmap comes back null.
     */
    private var qrCodeLoaded: Boolean = false
    /**
     * The last title sent to the host; setTitle compares against it to skip repeats.
     */
    private var title: String = ""

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectNotifier(this)
    }

    /**
     * Each MainAction subtype leads to one navigation or UI call, and subtypes not listed reach
     * else and are ignored. Trace results by the branch bodies: OpenFavorites only shows progress,
     * OpenSettings opens the special-offers product list, and OpenSupport reloads the host.
     */
    override fun renderEntity(uiEvent: MainAction) {
        when (uiEvent) {
            is MainAction.OpenBrowser -> {
                openLink(uiEvent.url)
            }
            is MainAction.OpenAction -> {
                openCategory(uiEvent.actionCode)
            }
            is MainAction.OpenArticles -> {
                openProductList(uiEvent.articles)
            }
            is MainAction.OpenCart -> {
                host?.openCart()
            }
            is MainAction.OpenCatalog -> {
                host?.openCatalog()
            }
            is MainAction.OpenShopsOnMap -> {
                openStoresMap()
            }
            is MainAction.OpenCoupons -> {
                host?.openFragment(CouponsFragment.newInstance(), true, false, true, true)
            }
            is MainAction.OpenSellers -> host?.openSellers()
            is MainAction.Retry -> {
                // Retry only shows the QR-code error toast; nothing is re-requested here.
                showStyledToast(R.string.qr_code_error)
            }
            is MainAction.OpenChat -> {
                launchServiceChat(uiEvent.userId, uiEvent.storeInfoList)
            }
            is MainAction.OpenImage -> {
                host?.openImage(uiEvent.url)
            }
            is MainAction.OpenGroup -> {
                openProductsByQuery(uiEvent.groupId)
            }
            is MainAction.OpenFavorites -> {
                host?.showProgress()
            }
            is MainAction.OpenNotifications -> {
                host?.openNotifications()
            }
            is MainAction.OpenProfile -> {
                openProfilePage(uiEvent.page)
            }
            is MainAction.OpenProductsInfo -> {
                openGoodsInfo(uiEvent.article)
            }
            is MainAction.OpenProductInfoInCatalog -> {
                showGoodsInfoWithProgress(uiEvent.article)
            }
            is MainAction.OpenQrCode -> {
                host?.openQrCode(true)
            }
            is MainAction.OpenSearch -> {
                host?.openSearch()
            }
            is MainAction.OpenSettings -> {
                host?.openProductsList(ProductListIds.empty(), false, GroupType.MAIN_SPECIAL_OFFERS)
            }
            is MainAction.OpenShareApp -> {
                host?.shareText(uiEvent.text)
            }
            is MainAction.OpenStory -> {
                host?.openStory(uiEvent.storyId, DeliveryType.UNAVAILABLE)
            }
            is MainAction.OpenWebview -> {
                showDialogFragment(uiEvent.url)
            }
            is MainAction.OpenSupport -> host?.reload()
            is MainAction.ProcessError -> processError(uiEvent.error)
            is MainAction.Refresh -> binding.buttonsRecycler.scrollToPosition(0)
            else -> Unit
        }
    }

    /**
     * The whole state is applied on every call. setupProductsAdapter goes first so that on the
     * first state with products the adapter already exists when submitList is called on it further
     * down.
     */
    override fun renderState(uiState: MainUiState) {
        setupProductsAdapter(uiState)
        binding.swipeRefresh.isRefreshing = uiState.isLoading
        // This is true only when both placeholders are null. With only noInternetPlaceholder set,
        // swipeRefresh becomes GONE and placeHolder VISIBLE with the no-internet content; with
        // both set, both show calls run and the unknown-error one runs last.
        val hideNoInternet: Boolean = uiState.noInternetPlaceholder === null &&
                uiState.errorPlaceholder === null
        binding.swipeRefresh.visibility = if (hideNoInternet) View.VISIBLE else View.GONE
        binding.placeHolder.visibility = if (hideNoInternet) View.GONE else View.VISIBLE
        uiState.noInternetPlaceholder?.let { action ->
            binding.placeHolder.showNoInternet(
                { onPrimaryActionClick(action, it) },
                { onRetryClick(it) }
            )
        }
        uiState.errorPlaceholder?.let { action ->
            binding.placeHolder.showUnknownError(
                { onSecondaryActionClick(action, it) },
                { onSecondaryRetryClick(it) }
            )
        }
        with(binding) {
            // The cart's visibility follows titleIsLoading.
            uiCallback?.isCartVisible = uiState.titleIsLoading
            buttonsShimmer.setShimmerVisible(uiState.buttonsIsLoading)
            productsShimmer.setShimmerVisible(uiState.productsIsLoading)
            storyShimmer.setShimmerVisible(uiState.storiesIsLoading)
            // setTitle does nothing when the title is unchanged, so repeated states do not reload
            // the cart.
            setTitle(uiState.storeTitle)
            supportChatLayout.visibility = when (uiState.chatBtnIsVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            shareAppLayout.visibility = when (uiState.shareBlock) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            uiState.shareBlock?.also {
                shareTitleText.text = it.title
                shareDescText.text = it.subtitle
            }
            // This only sets an image once per view and once the code is non-empty; later calls
            // return at once.
            loadQrCode(uiState.qrCode, uiState.needCreateQrCode)
            storiesAdapter?.submitList(uiState.stories)
            // dispatchReload is passed as the callback of submitList, so each buttons submission
            // that completes sends HomeEvent.RetryEvent to the view model.
            buttonsAdapter?.submitList(uiState.buttons) { dispatchReload() }
            storiesGroup.visibility = when (uiState.storiesIsVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            buttonsRecycler.visibility = when (uiState.buttonsIsVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            productsAdapter?.submitList(uiState.products)
            productsGroup.visibility = when (uiState.productsIsVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            infoBlockView.visibility = when (uiState.infoBlock) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            uiState.infoBlock?.let(::showInfoBlock)
            unreadMessagesCountText.setCountBadge(uiState.unreadMessagesCount)
            // unreadCount is stored before the badge is updated, because badgeView stays null
            // until the menu has been created.
            unreadCount = uiState.personalMessagesCount
            badgeView?.setCountBadge(uiState.personalMessagesCount)
        }
    }

    /**
     * The menu, the adapters and the listeners are attached here; the products adapter waits for
     * the first non-empty product list in renderState.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        setupMenu()
        setupStoriesAndButtons()
        setupClickListeners()
    }

    /**
     * uiCallback is set only when the activity implements CartLoadingHost. initHome runs only on
     * first creation, not when the fragment is recreated from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.also {
            if (it is CartLoadingHost) {
                this.uiCallback = it
            }
        }
        if (savedInstanceState == null) {
            host?.initHome()
        }
    }

    /**
     * Dropping the reference means the fragment keeps no hold on the activity after onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.uiCallback = null
    }

    /**
     * Adapters are detached while the binding is still valid. The flags are reset so the next view
     * builds a new products adapter and loads the QR image again.
     */
    override fun onDestroyView() {
        binding.productsRecycler.adapter = null
        binding.buttonsRecycler.adapter = null
        binding.storiesRecycler.adapter = null
        qrCodeLoaded = false
        productsInitialized = false
        super.onDestroyView()
    }

    /**
     * The cart gets elevation 15f and one column on tablets, otherwise two, and is reloaded. A
     * cart tap reports SELECT_STORE and opens store selection; onStop undoes this.
     */
    override fun onStart() {
        super.onStart()
        uiCallback?.also { cc ->
            cc.setCartElevation(15f)
            cc.setCartSpanCount(if (isTablet()) 1 else 2)
            cc.loadCart()
            cc.setOnCartClick {
                AnalyticsReporter.reportEvent(AnalyticsEvent.SELECT_STORE)
                host?.openStoreSelection()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        uiCallback?.also { cc ->
            cc.isCartVisible = false
            cc.resetCartState()
            cc.setOnCartClick(null)
        }
    }

    private fun onPrimaryActionClick(action: () -> Unit, view: View) {
        action.invoke()
    }

    private fun onSecondaryActionClick(action: () -> Unit, view: View) {
        action.invoke()
    }

    /**
     * This sends RetryEvent to the view model, unlike the placeholder retry buttons, which call
     * host reload.
     */
    private fun dispatchReload() {
        dispatchUiAction(HomeEvent.RetryEvent)
    }

    private fun onRetryClick(view: View) {
        host?.reload()
    }

    private fun onSecondaryRetryClick(view: View) {
        host?.reload()
    }

    /**
     * One decoration instance is shared by all three recyclers. productsRecycler gets its
     * decoration here but its adapter only later, in setupProductsAdapter.
     */
    private fun setupStoriesAndButtons() {
        val ctx = requireContext()
        with(binding) {
            val spacingDecoration = LinearEdgeSpacingDecoration(ctx)
            storiesAdapter = StoryAdapter(
                itemClick = {
                    dispatchUiAction(HomeEvent.StoryClick(it))
                    AnalyticsReporter.reportEventWithParams(
                        AnalyticsEvent.STORIES_ON_MAIN,
                        it.name, it.storyId
                    )
                }
            )
            buttonsAdapter = ButtonForMainAdapter { dispatchUiAction(HomeEvent.ButtonClick(it)) }
            storiesRecycler.addItemDecoration(spacingDecoration)
            storiesRecycler.adapter = storiesAdapter
            productsRecycler.addItemDecoration(spacingDecoration)
            buttonsRecycler.addItemDecoration(spacingDecoration)
            buttonsRecycler.adapter = buttonsAdapter
        }
    }

    /**
     * Swipe-to-refresh dispatches RefreshEvent; the spinner is then driven by uiState.isLoading in
     * renderState.
     */
    private fun setupClickListeners() {
        with(binding) {
            allPromosText.setOnClickListener(::onSpecCategoryClick)
            qrCodeBanner.root.setOnClickListener(::onProfileClick)
            supportChatLayout.setOnClickListener(::onSupportChatClick)
            connectWithUsButton.setOnClickListener(::onConnectUsClick)
            shareAppLayout.setOnClickListener(::onShareAppClick)
            swipeRefresh.setOnRefreshListener {
                dispatchRefresh()
            }
        }
    }

    private fun onSpecCategoryClick(view: View) {
        dispatchUiAction(HomeEvent.SpecCategoryClickEvent)
        AnalyticsReporter.reportEventWithParam(
            AnalyticsEvent.SPEC_CATEGORY_ON_MAIN,
            getString(R.string.market_promotions)
        )
    }

    private fun onProfileClick(view: View) {
        dispatchUiAction(HomeEvent.OpenProfileEvent)
    }

    private fun onSupportChatClick(view: View) {
        dispatchUiAction(HomeEvent.OpenChatEvent)
    }

    private fun onConnectUsClick(view: View) {
        dispatchUiAction(HomeEvent.ConnectUsClickEvent)
        AnalyticsReporter.reportEvent(AnalyticsEvent.CONNECT_US_TAP)
    }

    private fun onShareAppClick(view: View) {
        // A fixed screen label goes with the event, while the info-block path passes whatever
        // value the block's callback supplies.
        dispatchUiAction(HomeEvent.ShareAppClick("Главная"))
    }

    /**
     * The adapter is created only when products are non-empty and none exists yet. Its cartItems
     * come from that first state. Example: a first state with an empty list creates nothing, and
     * the later productsAdapter?.submitList is skipped by the safe call.
     */
    private fun setupProductsAdapter(uiState: MainUiState) {
        if (uiState.products.isNotEmpty() && !productsInitialized) {
            productsAdapter = ProductsAdapter(
                products = uiState.cartItems,
                changeCartCountCallback = { article, count, price ->
                    dispatchUiAction(
                        HomeEvent.ChangeProductCartCount(article, count, price)
                    )
                },
                productCardCallback = { article ->
                    dispatchUiAction(HomeEvent.ProductClick(article))
                    AnalyticsReporter.reportEventWithParams(
                        AnalyticsEvent.PRODUCT_CARD,
                        ProductParamValue.MAIN_SCREEN.paramValue,
                        getString(R.string.market_promotions)
                    )
                }
            )
            binding.productsRecycler.adapter = productsAdapter
            productsInitialized = true
        }
    }

    /**
     * With needCreateGenerateQrCode true, the code always generates a new bitmap. Otherwise it
     * decodes the saved QR file if it exists and generates one only when the file is missing. A
     * null result from decodeFile is set as is and clears the image.
     */
    private fun loadQrCode(qrCode: String, needCreateGenerateQrCode: Boolean) {
        if (!qrCodeLoaded && qrCode.isNotEmpty()) {
            qrCodeLoaded = true
            val result: Bitmap? = if (needCreateGenerateQrCode) {
                generateQrBitmap(qrCode)
            } else {
                val file: File = QrCodeGenerator.getQrFile(requireContext())
                if (file.exists()) BitmapFactory.decodeFile(file.path) else generateQrBitmap(qrCode)
            }
            binding.qrCodeBanner.qrCodeImage.setImageBitmap(result)
        }
    }

    private fun dispatchRefresh() {
        dispatchUiAction(HomeEvent.RefreshEvent)
    }

    /**
     * The bitmap size comes from the iv_qr_code dimension resource, in pixels.
     */
    private fun generateQrBitmap(uid: String): Bitmap? {
        return QrCodeGenerator.generateQrCode(
            requireContext(),
            uid,
            requireContext().resources.getDimensionPixelSize(R.dimen.iv_qr_code),
            0,
            0,
            true
        )
    }

    /**
     * On a new title the host title is updated and the cart is set up as in onStart, but its click
     * listener is left as it is.
     */
    private fun setTitle(newTitle: String) {
        if (newTitle == title) return
        title = newTitle
        host?.updateTitle(title)
        uiCallback?.also { cc ->
            cc.setCartElevation(15f)
            cc.setCartSpanCount(if (isTablet()) 1 else 2)
            cc.loadCart()
        }
    }

    /**
     * Only the AFTER_VIRTUAL_CARD placement changes the layout; other values, or null from
     * getByValue, keep the layout file's order.
     */
    private fun showInfoBlock(infoBlock: InformationBlockContainer) {
        val positionVertical: BlockPlacement? = BlockPlacement.getByValue(
            infoBlock.verticalBlockPlacement
        )
        if (positionVertical == BlockPlacement.AFTER_VIRTUAL_CARD) {
            // Place the info block between the QR card and the buttons list
            val infoParams = (binding.infoBlockView.layoutParams as ConstraintLayout.LayoutParams)
            val qrParams = (binding.qrCodeBanner.root.layoutParams as ConstraintLayout.LayoutParams)
            val recyclerParams = (binding.buttonsRecycler.layoutParams as ConstraintLayout.LayoutParams)
            // The info block sits below the QR card, and -1 (ConstraintLayout UNSET) clears its
            // other vertical links. The QR card is pinned to the parent top (0 is PARENT_ID), and
            // the buttons list is moved below the info block. No code path restores the previous
            // constraints within the same view.
            infoParams.topToBottom = binding.qrCodeBanner.root.id
            infoParams.topToTop = -1
            infoParams.bottomToTop = -1
            qrParams.topToBottom = -1
            qrParams.topToTop = 0
            recyclerParams.topToBottom = binding.infoBlockView.id
        }
        // Taps inside the block are sent as ShareAppClick carrying the block's value.
        binding.infoBlockView.bind(infoBlock) {
            dispatchUiAction(HomeEvent.ShareAppClick(it))
        }
    }

    /**
     * Progress is shown first; openGoodsInfo then navigates without showing it again.
     */
    private fun showGoodsInfoWithProgress(article: String) {
        host?.showProgress()
        openGoodsInfo(article, false)
    }

    /**
     * Opens the chat library's activity in ServiceChat mode for this user and the given stores.
     */
    private fun launchServiceChat(
        userId: String, storeInfoList: List<StoreInfo>) {
        val intent = SmartChatActivity
            .createLaunchIntent(
                requireContext(),
                LaunchMode.ServiceChat,
                userId,
                storeInfoList
            )
        startActivity(intent)
    }

    /**
     * The provider is tied to viewLifecycleOwner at STARTED: it is added when the view starts and
     * removed when it drops below STARTED, so the menu never outlives the view.
     */
    private fun setupMenu() {
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_launch, menu)
                // The notification item uses a custom action view, whose clicks do not reach
                // onMenuItemSelected by themselves, so they are forwarded by hand. The badge is
                // filled from the cached unreadCount.
                menu.findItem(R.id.menu_notification).also { item ->
                    item.actionView?.setOnClickListener { onMenuItemSelected(item) }
                    badgeView = item.actionView?.findViewById(R.id.tv_badge)
                    badgeView?.setCountBadge(unreadCount)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_notification -> {
                        AnalyticsReporter.reportEvent(AnalyticsEvent.NOTIFICATIONS_ON_MAIN)
                        host?.openNotifications()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    /**
     * Each open* helper shows host progress and then navigates.
     */
    private fun openCategory(actionCode: String) {
        host?.showProgress()
        host?.openAction(actionCode)
    }

    private fun openProductsByQuery(query: String) {
        host?.showProgress()
        // ProductListIds carries either a group id or an article list, never both from these
        // callers.
        host?.openProductsList(ProductListIds(groupId = query), false)
    }

    private fun openProductList(articles: List<String>) {
        host?.showProgress()
        host?.openProductsList(ProductListIds(articles = articles), false)
    }

    /**
     * Reports the map opening with the main-screen source, then opens the map with all stores
     * shown.
     */
    private fun openStoresMap() {
        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.MAP_OPEN, ProductParamValue.MAP_SOURCE_MAIN)
        host?.openStoresMap(StoresMapPayload(showAll = true))
    }

    /**
     * Every goods-info opening passes a fresh default GoodsInfoDto.
     */
    private fun openGoodsInfo(
        article: String,
        needProgress: Boolean = true
    ) {
        host?.openGoodsInfo(article, GoodsInfoDto())
    }

    private fun openLink(url: String) {
        host?.openBrowser(url)
    }

    /**
     * A null page or any page not matched below opens the general profile.
     */
    private fun openProfilePage(page: ProfilePage?) {
        when (page) {
            ProfilePage.PURCHASE_HISTORY -> {
                host?.openPurchaseHistory()
            }
            ProfilePage.REPORTS -> {
                host?.openReports()
            }
            ProfilePage.PROMO_CODES -> {
                host?.openPromoCodes()
            }
            ProfilePage.NOTIFICATIONS -> {
                host?.openNotifications()
            }
            else -> {
                host?.openProfile()
            }
        }
    }

    /**
     * The URL opens in a bottom-sheet web view only when the cookie manager is available;
     * otherwise the host shows its cookie error. The tag is the literal "javaClass".
     */
    private fun showDialogFragment(url: String) {
        val fm: FragmentManager = childFragmentManager
        if (isCookieManagerAvailable()) {
            BottomSheetWebFragment.newInstance(url).show(fm, "javaClass")
        } else {
            host?.showCookieError()
        }
    }
}
