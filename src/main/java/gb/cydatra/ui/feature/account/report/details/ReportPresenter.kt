/*
 * Drives the report screen for one shop code, which the view must set before first attach. On
 * first attach it fetches the browser URLs and hands them to the view. Only then does it subscribe
 * to shop change events. Each change either reports an empty shop or resolves the report for
 * shopCode, falling back to loading the report list and looking it up again.
 */
package gb.cydatra.ui.feature.account.report.details

import app.di2.Schedulers2 as SchedulerProvider
import app.shop.view.ShopView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import gb.cydatra.model.ClientInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import moxy.InjectViewState
import events.ShopChangeEvent

@Suppress("CanBeVal")
@InjectViewState
class ReportPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<ShopView>(schedulerProvider) {

    /**
     * Kept apart from addDisposable, so a newer shop change can cancel a list load that is still
     * pending.
     */
    private var reportListSubscription: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    private fun subscribeUrls() =
        addDisposable(
            clientInteractor
                .urlsForBrowser
                .compose(singleTransformer())
                .subscribeBy(
                    onError = { Logger.d(it) }
                ) { urls ->
                    viewState.fetchUrlsForBrowser(urls)
                    // Subscribing only after the URLs reach the view ensures setReport never
                    // arrives before the WebView is configured.
                    addDisposable(clientInteractor.createChangeShopEventSubscription { onShopChanged(it) })
                }
        )

    private var shopCode = 0

    private fun onShopChanged(shopChangeEvent: ShopChangeEvent) {
        if (shopChangeEvent.getShop() == null)
            viewState.onEmptyShop()
        else {
            val report = clientInteractor.getReportForShopByCode(shopCode)
            @Suppress("IfThenToSafeAccess")
            if (report != null) {
                viewState.setReport(report)
            } else {
                // Drops any earlier pending list load, so only the latest shop change can deliver
                // a report.
                if (reportListSubscription != null && !reportListSubscription!!.isDisposed) reportListSubscription!!.dispose()
                reportListSubscription = clientInteractor.reportList
                    .compose(singleTransformer())
                    .subscribeBy(
                        onError = { Logger.d(it) }
                    ) {
                        // If the report is still absent after the list loads, nothing is sent and
                        // the view keeps its current state.
                        clientInteractor
                            .getReportForShopByCode(getShopCode())
                            ?.let { viewState.setReport(it) }
                    }
            }
        }
    }

    override fun onDestroy() {
        disposeAll(reportListSubscription)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        subscribeUrls()
    }

    fun getShopCode(): Int {
        return shopCode
    }

    fun setShopCode(value: Int) {
        shopCode = value
    }
}
