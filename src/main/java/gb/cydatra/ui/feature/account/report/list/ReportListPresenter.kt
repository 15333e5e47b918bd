/*
 * Loads the report list once a shop is selected and sends each outcome to the view state. On the
 * first attach, it subscribes to shop-change events. A null shop shows the empty-shop state, and
 * any other shop starts a load. Every subscription is handed to addDisposable so that RxPresenter
 * manages it.
 */
package gb.cydatra.ui.feature.account.report.list

import app.adapters.ReportItem
import app.di2.Schedulers2
import events.ShopChangeEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import moxy.InjectViewState
import app.report.ReportListView
import rx.RxSubscribeHelper

@InjectViewState
class ReportListPresenter(
  private val clientInteractor: ClientInteractor,
  schedulerProvider: Schedulers2) :
        RxPresenter<ReportListView>(schedulerProvider) {

  override fun onFirstViewAttach() {
    val d =
      clientInteractor
        .createChangeShopEventSubscription(::onShopChanged)

    addDisposable(d)
  }

  private fun onShopChanged(event: ShopChangeEvent) {
    if (event.shop == null) {

      viewState.showEmptyShop()
    } else {
      loadReports()
    }
  }

  /**
   * This is public because the fragment's retry action calls it. Each call shows progress and then
   * adds a new subscription.
   */
  fun loadReports() {
    viewState.showReportListProgress()
    val d = clientInteractor.reportList.compose(singleTransformer())
    addDisposable(
      RxSubscribeHelper.subscribe(d, { notifyError(it) }, { notifyViewReports(it) })
    )
  }

  /**
   * showReportListFailed runs first and sets the layout. showReportListError then passes the error
   * to the fragment's processError.
   */
  private fun notifyError(e: Throwable) {
    viewState.showReportListFailed(e)
    viewState.showReportListError(e)
  }

  private fun notifyViewReports(list: List<ReportItem>) {
    // The shop is read when the results arrive, not when the request started.
    val shop = clientInteractor.currentShop
    viewState.showReportList(shop, list)
  }

}
