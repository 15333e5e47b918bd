/*
 * Drives the order list screen. On first view attach it subscribes to shop changes, and each
 * change either shows the empty-shop state or reloads the orders and the badge count. If an order
 * was just created, it fetches the post-order action once, shows a share popup or an app review,
 * and then clears the flag. Every subscription goes through singleTransformer and is registered
 * with addDisposable, and load failures reach the view twice: first to reset the layout, then for
 * general error handling.
 */
package gb.cydatra.ui.feature.order.orders

import app.api.features.ShareAppService
import app.di2.Schedulers2
import app.viewstate.OrderListView
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.database.dbo.Order
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import moxy.InjectViewState
import events.ShopChangeEvent

@InjectViewState
class OrderListPresenter(
    private val clientInteractor: ClientInteractor,
    private val shareAppInteractor: ShareAppService,
    schedulerProvider: Schedulers2,
) : RxPresenter<OrderListView>(schedulerProvider) {
    override fun onFirstViewAttach() {
        addDisposable(clientInteractor.createChangeShopEventSubscription { changeShopEvent -> this.handleChangeShop(changeShopEvent) })

        // A NullPointerException from this block is only logged silently; it also skips
        // setOrderCreated(false), so the flag stays set.
        try {
            if (clientInteractor.isOrderCreated) {
                addDisposable(
                    clientInteractor
                        .getOrderAction()
                        .compose(singleTransformer())
                        .subscribe(
                            { processingType ->
                                if (processingType.isShare()) {
                                    viewState.showSharePopup(processingType.title, processingType.text)
                                } else if (processingType.isReview()) {
                                    viewState.launchAppReview()
                                }
                            },
                            { ErrorHandler.processErrorSilent(it) },
                        ),
                )
                // The flag is cleared right after subscribing, not when the action arrives, so a
                // failed action fetch is not retried.
                clientInteractor.setOrderCreated(false)
            }
        } catch (ignored: NullPointerException) {
            ErrorHandler.processErrorSilent(ignored)
        }
    }

    fun handleChangeShop(changeShopEvent: ShopChangeEvent) {
        val currentShop = changeShopEvent.shop
        Logger.log("ChangeShopEvent. Shop is " + currentShop?.name)
        if (currentShop == null) {
            viewState.showEmptyShop()
        } else {
            loadOrders()
            loadBadges()
        }
    }

    /**
     * Badge errors are ignored, so the host keeps showing its last count.
     */
    private fun loadBadges() {
        addDisposable(
            clientInteractor
                .getBadgesAll()
                .compose(singleTransformer())
                .subscribe(
                    { viewState.showOrderBadge(it.sum) },
                    {},
                ),
        )
    }

    fun loadOrders() {
        // Progress is shown before subscribing, so a retry from the no-internet placeholder first
        // hides that placeholder.
        viewState.showOrderListProgress()
        addDisposable(
            clientInteractor
                .getOrderList()
                .compose(singleTransformer())
                .subscribe(
                    { orderList -> showOrders(orderList) },
                    { handleError(it) },
                ),
        )
    }

    /**
     * showOrderListFailed must come first so the layout is reset before processError handles the
     * same throwable.
     */
    fun handleError(e: Throwable) {
        viewState.showOrderListFailed(e)
        viewState.showOrderListError(e)
    }

    fun showOrders(orders: List<Order>) {
        // The shop is read from the interactor when the list arrives, not taken from the event
        // that started the load.
        viewState.showOrderListSuccess(clientInteractor.getCurrentShop(), orders)
    }

    fun shareAfterOrderCreated() {
        addDisposableFrom {
            shareAppInteractor
                .shareApp("ПослеСозданияЗаказа")
                .compose(singleTransformer())
                .subscribe(
                    { viewState.shareApp(it) },
                    { ErrorHandler.processErrorSilent(it) },
                )
        }
    }
}
