/*
 * Presenter for the bottom-sheet web view. On the first view attach it loads browser URLs from
 * ClientInteractor through the base thread transformer and passes the list to the view state. The
 * subscription is registered with the base class, so it is disposed in onDestroy; sendAppEvent
 * forwards events unchanged.
 */
package gb.cydatra.ui.feature.bswebview

import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import timber.log.Timber
import moxy.InjectViewState
import app.di2.Schedulers2
import app.urlbrowser.BrowserUrlsView
import app.di3.SendAppEventUseCase
import io.reactivex.rxkotlin.subscribeBy

@InjectViewState
class BottomSheetWebViewPresenter(
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val clientInteractor: ClientInteractor,
    schedulerProvider: Schedulers2
) : RxPresenter<BrowserUrlsView>(schedulerProvider) {

    /**
     * Error callback for subscribeBy; a failure is only logged, and the view receives no call.
     */
    private object ThrowableLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private fun loadBrowserUrls() {
        val disposable = clientInteractor.getUrlsForBrowser()
            .compose(singleTransformer())
            .subscribeBy(ThrowableLogger) { list ->
                viewState.fetchUrls(list)
            }
        addDisposable(disposable)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBrowserUrls()
    }

    fun sendAppEvent(appEvent: AppEvent) {
        sendAppEventUseCase.sendAppEvent(appEvent)
    }

}
