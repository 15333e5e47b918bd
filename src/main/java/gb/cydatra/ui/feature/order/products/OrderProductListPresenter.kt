/*
 * Loads an order's products through ClientInteractor and reports each stage to the view state.
 * Loads start from shop change events, subscribed in onFirstViewAttach, or from the fragment's
 * retry through loadInDelivery. setRequestParams must therefore be called before the first attach.
 * Each load reports progress, then either success with the interactor's current shop or failure
 * followed by error. Every subscription is kept with addDisposable.
 */
package gb.cydatra.ui.feature.order.products

import app.di2.AppSchedulers
import app.orderproducts.OrderProductsView
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.database.dbo.OrderProduct
import gb.cydatra.model.database.dbo.Shop
import gb.cydatra.ui.feature.base.RxPresenter
import moxy.InjectViewState
import events.ShopChangeEvent
import io.reactivex.rxkotlin.subscribeBy as subscribeByCallbacks

@InjectViewState
class OrderProductListPresenter(
    private val clientInteractor : ClientInteractor,
    schedulerProvider: AppSchedulers
    ) : RxPresenter<OrderProductsView>(schedulerProvider) {

    private var autoReference: String = ""
    private var orderDate: String = ""
    private var shippingDate: String = ""

    /**
     * The first lambda handles errors and the second receives the loaded list. Progress is
     * reported before the request starts, so the view shows it even when the result arrives at
     * once.
     */
    fun loadInDelivery(autoReference: String) {
        viewState.onLoadOrderProductListProgress()
        val disposable = clientInteractor.getOrderProductListInDelivery(autoReference)
            .compose(singleTransformer())
            .subscribeByCallbacks({
                handleError(it)
            }, {
                run {
                    passToView(clientInteractor.currentShop, it)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Same flow as loadInDelivery, but the request is filtered by the order and shipping dates.
     */
    fun loadOrders(autoReference: String, orderDate: String, shippingDate: String) {
        viewState.onLoadOrderProductListProgress()
        val disposable = clientInteractor.getOrderProductList(autoReference, orderDate, shippingDate)
            .compose(singleTransformer())
            .subscribeByCallbacks({
                handleError(it)
            }, {
                run {
                    passToView(clientInteractor.currentShop, it)
                }
            })
        addDisposable(disposable)
    }

    fun setRequestParams(autoReference: String, orderDate: String, shippingDate: String) {
        this.autoReference = autoReference
        this.orderDate = orderDate
        this.shippingDate = shippingDate
    }

    /**
     * Loading is driven by shop changes, so each shop switch reloads the list with the stored
     * parameters.
     */
    override fun onFirstViewAttach() {
        val disposable = clientInteractor.createChangeShopEventSubscription {
            handleShopEvent(it)
        }
        addDisposable(disposable)
    }

    private fun handleError(e: Throwable) {
        // onLoadOrderProductListFailed sets the visible state first. onLoadOrderProductListError then handles the error
        // itself.
        viewState.onLoadOrderProductListFailed(e)
        viewState.onLoadOrderProductListError(e)
    }

    private fun passToView(currentShop: Shop, orderProductList: List<OrderProduct>) {
        viewState.onLoadOrderProductListSuccess(currentShop, orderProductList)
    }

    // Without dates only the products still in delivery are requested.
    private fun handleShopEvent(shopChangeEvent: ShopChangeEvent) {
        // When the shop is null no request is made. If only one date is empty, loadOrders still
        // runs and passes that empty date.
        if (shopChangeEvent.shop == null) {
            viewState.onEmptyShop()
        } else if (orderDate.isEmpty() && shippingDate.isEmpty()) {
            loadInDelivery(autoReference)
        } else {
            loadOrders(autoReference, orderDate, shippingDate)
        }
    }

}
