/*
 * Supplies Moxy with a new ReportViewState each time a view state is requested.
 */
package gb.cydatra.ui.feature.seller.report

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import report.view.ReportViewState

class `ReportProblemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ReportViewState()

}
