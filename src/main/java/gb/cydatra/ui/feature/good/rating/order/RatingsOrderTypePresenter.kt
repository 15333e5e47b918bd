/*
 * Loads rating order types, turns the result into RatingsView calls, and broadcasts a chosen type
 * as an app event. loadOrderTypes registers its subscription through addDisposableFrom, shows
 * loading on subscribe, and on success shows content before the list; failures go to
 * showLoadFailed and the logger. A pick travels from onOrderTypeClick to the view and back into
 * sendOrderTypeEvent, which sends the event in presenterScope.
 */
package gb.cydatra.ui.feature.good.rating.order

import app.api.features.RatingsService
import app.di2.Schedulers2
import app.di3.SendAppEventUseCase
import app.view.ratings.RatingsView
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.RatingsOrderType
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import rx.RxSubscribeHelper

@InjectViewState
class RatingsOrderTypePresenter(
    private val ratingsInteractor: RatingsService,
    schedulerProvider: Schedulers2,
    private val sendAppEventUseCase: SendAppEventUseCase
) :
    RxPresenter<RatingsView>(schedulerProvider) {

    private var orderTypes: List<RatingsOrderType> = emptyList()

    fun onOrderTypeClick(param: RatingsOrderType) {
        viewState.showRatingsOrderType(param)
    }

    fun sendOrderTypeEvent(param: RatingsOrderType) {
        presenterScope.launch {
            sendAppEventUseCase.sendAppEvent(AppEvent.RatingsOrderTypeEvent(param))
        }
    }

    fun loadOrderTypes() {
        addDisposableFrom {
             val disposable = RxSubscribeHelper.subscribe(ratingsInteractor.loadRatingsOrderTypes()
                 .compose(singleTransformer<List<RatingsOrderType>>())
                 .doOnSubscribe {
                     viewState.showLoading()
                 }
                 .doAfterTerminate {
                    // doAfterTerminate runs on both success and error, after the terminal event
                    // has gone downstream, but not when the subscription is disposed first.
                    viewState.hideLoading()
                 }, { e ->
                     viewState.showLoadFailed(e)
                     Logger.log(e)
                }, { unitRatingsOrder ->
                    orderTypes = unitRatingsOrder
                    viewState.showContent()
                    viewState.showUnitOrderTypes(unitRatingsOrder)
                })
            return@addDisposableFrom disposable

        }
    }
}
