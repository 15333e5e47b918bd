/*
 * Declares the requests that hosted screens make of their host. It holds no behaviour or state of
 * its own, so every effect of a call comes from the implementing class. CartLoadingHost extends
 * it, so anyone holding that narrower type can make these calls too. Several methods have Kotlin
 * default arguments: Kotlin callers may leave them out, Java callers must pass every argument, and
 * overriding implementations inherit the defaults and cannot declare their own. The back-press
 * methods use a handler type nested in HomeActivity, which ties this interface to that activity
 * class.
 */
package navigation

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.Store
import gb.cydatra.model.api.response.OrderInfo
import gb.cydatra.model.api.response.Sale
import gb.cydatra.model.database.dbo.PersonalMessage
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.model.dto.InfoMessageDto
import gb.cydatra.model.dto.ToScoreRecentVisitState
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.enums.Tab
import gb.cydatra.model.params.ProductListIds
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.ui.activity.home.HomeActivity
import gb.cydatra.ui.screen.catalog.productslist.sorting.SortingPayload
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import gb.cydatra.ui.screen.filter.FilterPayload

/**
 * What the screens hosted by HomeActivity ask of it: opening other screens, the toolbar, the
 * back-press routing and the tabs. HomeActivity implements it; fragments get it in onAttach.
 */
interface HomeNavigator {
    // region screens
    fun openMainScreen()
    fun openCart()
    /**
     * The query has a default, so Kotlin callers may open search without passing any text.
     */
    fun openSearch(query: String = "")
    fun openProfile()
    fun openPromoCodes()
    fun openReports()
    fun openReport(code: Int, name: String)
    fun openBuyRules()
    fun openNotifications()
    fun openPurchaseHistory()
    fun openPurchaseDetail(sale: Sale)
    fun openPurchaseFilterScreen(budgetMax: Float)
    /**
     * fromMain defaults to false, so a call without it is the same as passing false.
     */
    fun openQrCode(fromMain: Boolean = false)
    fun openStory(storyId: String, deliveryType: DeliveryType)
    /**
     * With no argument, immediately is false; callers pass true only when they want the immediate
     * variant.
     */
    fun closeStories(immediately: Boolean = false)
    fun openStoreSelection()
    fun openStoresMap(payload: StoresMapPayload)
    fun openStoresList(stores: List<Store>)
    fun openCatalog()
    fun openCategoryGroup(group: CategoryGroup)
    fun openCategoryList(code: String)
    fun openAction(code: String)
    /**
     * Only ids and fromSearch are required. groupType falls back to GroupType.CATALOG and filters
     * to an empty list, so a plain catalog listing needs just the first two arguments.
     */
    fun openProductsList(ids: ProductListIds, fromSearch: Boolean, groupType: GroupType = GroupType.CATALOG, filters: List<*> = emptyList<Any>())
    fun openSorting(payload: SortingPayload)
    fun openFilter(payload: FilterPayload)
    fun openGoodsInfo(article: String, info: GoodsInfoDto)
    fun selectGoodsWithDelivery(article: String, deliveryType: DeliveryType)
    fun openEvraZoInFragment(vendorCode: String, image: String, name: String)
    fun openRateGoodsScreen(vendorCode: String, image: String, name: String)
    fun openPhotoGallery(urls: List<String>, position: Int)
    fun openGifts(isInBottomSheet: Boolean)
    fun openBonus(reference: String, isInBottomSheet: Boolean)
    fun openReference(reference: String, isToast: Boolean)
    fun openUserAddresses(selectId: String)
    fun openAddress(address: String?)
    fun openAddressData(address: PrevAddress, isLastAddress: Boolean, isChangeAddress: Boolean)
    fun onAddressSelected(address: PrevAddress, replace: Boolean, hasAddresses: Boolean)
    fun openDateTimeChoose()
    fun openDeliveryInfo()
    fun openOrderCheckout(fromDeliveryMap: Boolean)
    fun showPayment(orderInfo: OrderInfo, isMaterialized: Boolean)
    fun onPaymentDone()
    fun showOrderDetails(autoReference: String?, orderDate: String?, shippingDate: String?)
    fun openAuto(autoReference: String?)
    fun openPersonalData()
    fun openSystemScreen()
    fun openReviewApp()
    fun openLogin()
    fun openRegistration(onboarding: Boolean)
    fun openShopRegistration(data: ShopRegistrationData?, onboarding: Boolean)
    fun openPage(page: Int)
    fun openWebPage(type: Int, title: String)
    fun openSellers()
    fun openReportProblem()
    fun showPersonalMessageCard(message: PersonalMessage, useBackStack: Boolean)
    fun startBarcodeScan()
    fun openImage(url: String)
    fun openBrowser(url: String)
    fun showInfoMessage(dto: InfoMessageDto)
    /**
     * None of the five flags has a default, so every call must state back-stack adding, back-stack
     * clearing, animation and toolbar visibility itself.
     */
    fun openFragment(fragment: Fragment, addToBackStack: Boolean, clearBackStack: Boolean, animate: Boolean, showToolbar: Boolean)
    fun selectTab(tab: Tab)
    fun basketExpand()
    fun onScoreSent(visits: List<ToScoreRecentVisitState>, replaceExisting: Boolean)
    // endregion

    // region toolbar and host state
    fun setToolbarTitle(title: String?)
    /**
     * The return type is nullable, so callers must handle the case where there is no title.
     */
    fun getToolbarTitle(): String?
    fun updateTitle(title: String?)
    fun setSubtitle(subtitle: String?)
    fun setBaseUrl(baseUrl: String?)
    fun setHostExtra(extra: String?)
    fun setPagerMode(pagerMode: Boolean)
    fun setEnabled(enabled: Boolean)
    /**
     * Nullable: callers must check for null before they use the host's content view.
     */
    fun getContentView(): View?
    fun hideDefaultToolbar()
    fun showDefaultToolbar()
    /**
     * Nullable as well, so callers must check before they read or change the search view.
     */
    fun getSearchView(): SearchView?
    fun applySearchQuery(query: String)
    fun showProgress()
    fun setOrderBadge(count: Int)
    fun updateCartWidget(info: CartWidgetInfo?)
    fun setCanAddShop(canAddShop: Boolean)
    fun pushState()
    fun initHome()
    fun reload()
    fun reloadCatalog()
    fun loadCart()
    fun handlePlaceholderAction()
    fun onPlaceholderSecondaryClick()
    fun handleConnectionError()
    fun showMessage(message: String?)
    fun showCookieError()
    fun showWebViewUnavailableMessage()
    fun showWebViewUnavailable()
    fun shareText(text: String?)
    fun prepareForShare()
    fun openAppSettings()
    // endregion

    // region back press
    fun setBackHandler(handler: HomeActivity.BackHandler?)
    /**
     * The handler comes back nullable, so callers must allow for no handler being set.
     */
    fun currentBackHandler(): HomeActivity.BackHandler?
    fun onBackHandleReady(handler: HomeActivity.BackHandler)
    /**
     * reverse defaults to true, so a bare navigateBack() is the same as navigateBack(true).
     */
    fun navigateBack(reverse: Boolean = true)
    // endregion
}
