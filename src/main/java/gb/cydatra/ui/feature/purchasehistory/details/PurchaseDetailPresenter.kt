/*
 * Shows one purchase from the sales history, chosen by the startDate and endDate pair, and lets
 * the user order it again. On first attach the sales for that range are loaded with a loading
 * indicator around the request. The goods list is then submitted to the view, and the repeat-order
 * button follows the container's flag. Opening a product reports an analytics event before
 * navigating. repeatOrder sends the same date range to setCartFromSale and, on success, notifies
 * the view and records an app event.
 */
package gb.cydatra.ui.feature.purchasehistory.details

import app.di2.Schedulers2
import app.di3.SendAppEventUseCase
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.response.SaleProduct
import gb.cydatra.model.api.response.SalesContainer
import gb.cydatra.ui.feature.base.RxPresenter
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import app.order.OrderView
import rx.RxSubscribeHelper
import app.api.features.SalesRepository
import app.user.UserInfoDelegate

class PurchaseDetailPresenter(
    private val purchaseHistoryInteractor: SalesRepository,
    private val sendAppEventUseCase: SendAppEventUseCase,
    userInfoDelegate: UserInfoDelegate,
    schedulerProvider: Schedulers2
) : RxPresenter<OrderView>(schedulerProvider) {

    private val userInfo: UserInfo by userInfoDelegate

    /**
     * Set both dates before the first view attaches, because loadSales reads them at that point.
     * repeatOrder reads them again later, so changing them in between makes the reorder use a
     * different range than the one the list shows.
     */
    var startDate: String = ""
    var endDate: String = ""

    private fun loadSales() {
        addDisposable(
            RxSubscribeHelper.subscribeBy(
                purchaseHistoryInteractor.getSale(startDate, endDate)
                    .compose(singleTransformer())
                    .doOnSubscribe { viewState.showLoading() }
                    .doAfterTerminate { viewState.hideLoading() },
                { t ->
                    ErrorHandler.processErrorSilent(t)
                    // The button is hidden on failure, so no reorder is offered for sales that did
                    // not load.
                    viewState.hideRepeatOrderButton()
                },
                { container: SalesContainer ->
                    viewState.submitGoodsList(container.sales)
                    if (container.isRepeatOrderAvailable) {
                        viewState.showRepeatOrderButton()
                    } else {
                        viewState.hideRepeatOrderButton()
                    }

                }
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSales()
    }

    fun openProduct(saleProduct: SaleProduct) {
        AnalyticsReporter.reportEventWithValue(
            AnalyticsEvent.PRODUCT_CARD,
            ProductParamValue.PURCHASE_HISTORY
        )
        viewState.openGoods(saleProduct.vendorCode.orEmpty())
    }

    fun openCart() {
        viewState?.openCart()
    }

    fun repeatOrder() {
        addDisposableFrom {
            RxSubscribeHelper.subscribeBy(
                purchaseHistoryInteractor.setCartFromSale(startDate, endDate)
                    .compose(singleTransformer())
                    .doOnSubscribe { viewState.showLoading() }
                    .doAfterTerminate { viewState.hideLoading() },
                {
                    // The view gets no failure call here, but doAfterTerminate still hides the
                    // loading indicator.
                    ErrorHandler.processErrorSilent(it)
                },
                {
                    viewState.repeatOrderSuccess()
                    sendAppEventUseCase.sendAppEvent(AppEvent.SetCartFromHistory)
                }
            )
        }
    }
}
