/*
 * Drives the address data screen by running each address action through DeliverySettingsInteractor
 * as an Rx stream. Every action takes the same path: apply the RxPresenter scheduler transformer,
 * show loading on subscribe, send errors to viewState.consumeError, and on success signal the
 * change and close the view. Each subscription is registered through addDisposableFrom.
 */
package gb.cydatra.ui.feature.delivery.home.addressdata

import app.feature.addressdata.AddressDataView
import app.cydatra.utils.Analytics
import delivery.DeliverySettingsInteractor
import eventbus.DataUpdateEvent
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.ui.feature.base.RxPresenter
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import app.di2.Schedulers2
import app.di3.SendAppEventUseCase

@InjectViewState
class AddressDataPresenter(
    schedulerProvider: Schedulers2,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val deliveryInteractor: DeliverySettingsInteractor,
) : RxPresenter<AddressDataView>(schedulerProvider) {
    /**
     * Removes this presenter as a consumer in Analytics after the base teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        Analytics.unregisterConsumer(this)
    }

    /**
     * A Completable flow: doAfterTerminate hides loading after either outcome, and on success it
     * posts DataUpdateEvent through Analytics before closing the view.
     */
    fun saveAddress(address: PrevAddress) {
        addDisposableFrom {
            deliveryInteractor.changeAddress(address)
                .compose(completableTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(onError = {
                    viewState.consumeError(it)
                }, onComplete = {
                    Analytics.post(DataUpdateEvent())
                    viewState.close()
                })
        }
    }

    /**
     * Unlike saveAddress, success sends ApplyDeliverySettings through sendAppEventUseCase instead
     * of posting DataUpdateEvent, and the Single's value is ignored.
     */
    fun selectAddress(address: PrevAddress) {
        addDisposableFrom {
            deliveryInteractor.saveFromAddress(address)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(onError = viewState::consumeError, onSuccess = {
                    sendAppEventUseCase.sendAppEvent(AppEvent.ApplyDeliverySettings)
                    viewState.close()
                })
        }
    }

    /**
     * Deletes by guid only. Loading is hidden only in doOnError, so on success the view closes
     * without a hideLoading call.
     */
    fun deleteAddress(address: PrevAddress) {
        addDisposableFrom {
            deliveryInteractor.deleteAddress(address.guid)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .subscribeBy(onError = {
                    viewState.consumeError(it)
                }, onSuccess = {
                    Analytics.post(DataUpdateEvent())
                    viewState.close()
                })
        }
    }
}
