/*
 * Fetches the browser URLs from the client interactor and passes them to the attached view through
 * fetchUrlsForBrowser. A failure is only logged, so in that case the view gets no call at all.
 */
package gb.cydatra.ui.feature.payment

import app.di2.Schedulers2
import gb.cydatra.model.ClientInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import moxy.InjectViewState
import rx.RxSubscribeHelper
import app.mvp.urls.UrlsView

@InjectViewState
class PaymentPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: Schedulers2
) : RxPresenter<UrlsView>(schedulerProvider) {


    private fun loadUrls() {
        addDisposable(
            RxSubscribeHelper.subscribeBy(
                clientInteractor.urlsForBrowser
                    .compose(singleTransformer()),
                { t -> Logger.d(t) },
                { data -> viewState.fetchUrlsForBrowser(data) }
            )
        )
    }

    /**
     * Loading starts only on first attach, so a view that attaches again later makes no new
     * request.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUrls()
    }
}
