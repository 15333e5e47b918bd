/*
 * Returns a new ReportListViewState for ReportListPresenter, cast to the generic MvpViewState type
 * that Moxy expects.
 */
package gb.cydatra.ui.feature.account.report.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.report.ReportListViewState

class `ReportListPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<MvpView> {
    @Suppress("UNCHECKED_CAST")
    return ReportListViewState() as MvpViewState<MvpView>
  }

}
