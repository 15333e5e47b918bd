/*
 * Presenter for a web screen: on the first view attach it loads the browser URL list from the
 * client interactor into the view, and on request it loads the about-company URL. Each request
 * goes through singleTransformer and is registered with addDisposable.
 */
package gb.cydatra.ui.feature.webview

import app.di2.Schedulers2
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.WebViewInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import moxy.InjectViewState
import webview2.WebViewView
import io.reactivex.rxkotlin.subscribeBy

@InjectViewState
class WebViewPresenter(
    private val webViewInteractor: WebViewInteractor,
    private val clientInteractor: ClientInteractor,
    schedulerProvider: Schedulers2
) : RxPresenter<WebViewView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBrowserUrls()
    }

    private fun loadBrowserUrls() {
        addDisposable(
            clientInteractor.getUrlsForBrowser()
                .compose(singleTransformer())
                .subscribeBy({ Logger.d(it) }) {
                    viewState.loadUrls(it)
                }
        )
    }

    /**
     * Any error from the interactor, whatever its cause, loads the fixed fallback address.
     */
    fun showAboutCompany() {
        addDisposable(
            webViewInteractor.getAboutCompanyUrl()
                .compose(singleTransformer())
                .subscribeBy(
                    {
                        // Fall back to the default page when the URL can't be loaded
                        viewState.loadShopUrl("https://shop.example/WS/hs/exchange/about_company")
                    },
                    { viewState.loadShopUrl(it) }
                )
        )
    }
}
