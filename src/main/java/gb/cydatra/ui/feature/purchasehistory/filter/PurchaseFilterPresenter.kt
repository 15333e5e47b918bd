/*
 * Connects the purchase filter screen to the shared filter interactor. Attaching a view shows the
 * interactor's current filter, and applying a filter stores it, notifies the apply listeners, then
 * asks the view to dismiss its parent.
 */
package gb.cydatra.ui.feature.purchasehistory.filter

import app.di2.Schedulers2 as SchedulerProvider
import gb.cydatra.model.PurchaseHistoryFilter
import gb.cydatra.model.PurchaseHistoryFilterInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import ui.purchasefilter.PurchaseFilterView

class PurchaseFilterPresenter(
    private val interactor: PurchaseHistoryFilterInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<PurchaseFilterView>(schedulerProvider) {

    private var currentQuery = ""


    fun applyFilter(filter: PurchaseHistoryFilter) {
        // The filter is stored before notifying, so listeners that read it back get the new value.
        interactor.setFilter(filter)
        interactor.notifyApplyFilterChangeListeners()
        viewState.dismissParent()
    }

    override fun attachView(view: PurchaseFilterView) {
        super.attachView(view)
        viewState.showFilter(interactor.getFilter())
    }

    fun setCurrentQuery(query: String) {
        this.currentQuery = query
    }
}
