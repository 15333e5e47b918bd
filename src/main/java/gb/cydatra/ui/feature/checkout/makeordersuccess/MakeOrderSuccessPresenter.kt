/*
 * Fetches order details for a list of order ids when asked and passes the result to the bound
 * view, with a loading indicator shown around the request.
 */
package gb.cydatra.ui.feature.checkout.makeordersuccess

import app.di2.Schedulers2
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.response.OrderInfo
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.OrderInfoRepository
import moxy.InjectViewState
import app.mvp.orderinfo.OrderInfoView
import io.reactivex.rxkotlin.subscribeBy

@InjectViewState
class MakeOrderSuccessPresenter(
        makeOrderSuccessInteractor: OrderInfoRepository,
        schedulerProvider: Schedulers2
) :
        RxPresenter<OrderInfoView>(schedulerProvider) {

    private val makeOrderInteractor = makeOrderSuccessInteractor


    /**
     * The list goes to the repository unchanged, and load errors are only processed silently.
     */
    fun loadOrderInfo(orderIdList: List<String>) = addDisposableFrom {
        // The indicator is shown on subscribe and hidden after the request ends, whether it
        // succeeded or failed, so the view never stays stuck loading; on error showOrderInfo is
        // not called.
        makeOrderInteractor.fetchOrderInfo(orderIdList).compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }.doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(ErrorHandler::processErrorSilent) { orderInfo: OrderInfo -> viewState.showOrderInfo(orderInfo) }
    }
}
