/*
 * Presents a paged purchase history whose query comes from the filter held in the shared filter
 * interactor. On first attach it listens for the interactor's apply events, and on every attach it
 * loads settings and then asks the view to fetch. Filter applies, delivery-type picks and resets
 * also ask the view to fetch. loadPurchases reads the filter afresh on each call, so a fetch
 * requested after a change sees that change.
 */
package gb.cydatra.ui.feature.purchasehistory.list

import io.reactivex.disposables.Disposable
import app.di2.Schedulers2 as SchedulerProvider
import events.FilterChangeEvent
import gb.cydatra.domain.model.Settings
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.PurchaseHistoryFilter
import gb.cydatra.model.PurchaseHistoryFilterInteractor
import gb.cydatra.model.api.response.Sale
import gb.cydatra.model.enums.PurchaseDeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.purchasehistory.PurchaseHistoryView
import app.api.features.SalesRepository
import app.delivery4.GetSettingsUseCase
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import io.reactivex.rxjava3.core.Flowable

class PurchaseHistoryPresenter(
        private val purchaseHistoryInteractor: SalesRepository,
        private val filterInteractor: PurchaseHistoryFilterInteractor,
        private val getSettingsUseCase: GetSettingsUseCase,
        schedulerProvider: SchedulerProvider
) : RxPresenter<PurchaseHistoryView>(schedulerProvider) {

    private var subscription: Disposable? = null
    private var dateFormatPattern = ""
    private var settings: Settings? = null

    fun getSettings(): Settings? {
        return settings
    }

    fun getFilter(): PurchaseHistoryFilter {
        return filterInteractor.getFilter()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeAll(subscription)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so reattaching a view does not register a
        // second listener; the returned disposable goes to addDisposable.
        subscribeFilterChanges()
    }

    override fun attachView(view: PurchaseHistoryView?) {
        super.attachView(view)
        // Runs on each attach, so every reattach reloads settings and requests a new fetch.
        loadSettings()
    }

    fun setSettings(settings: Settings?) {
        this.settings = settings
    }

    fun setDateFormatPattern(dateFormatPattern: String) {
        this.dateFormatPattern = dateFormatPattern
    }

    fun loadPurchases(): Flowable<PagingData<Sale>> {
        // A missing dateFrom falls back to a fixed early timestamp, and a missing dateTo falls
        // back to the current time formatted with the pattern from setDateFormatPattern; cachedIn
        // keeps loaded pages shared while presenterScope lives.
        return purchaseHistoryInteractor.getPurchaseHistory(
                        periodStart = getFilter().dateFrom ?: "2000-01-01T00:00:00",
                        periodEnd = getFilter().dateTo
                                ?: SimpleDateFormat(dateFormatPattern, Locale.getDefault()).format(Calendar.getInstance().time),
                        amountFrom = getFilter().priceFrom,
                        amountTo = getFilter().priceTo,
                        deliveryTyp = getFilter().type
                ).cachedIn(
                presenterScope
        )
    }

    fun showSale(sale: Sale) {
        viewState.navigateToPurchaseDetail(sale)
    }

    fun onDeliveryTypeSelected(deliveryType: PurchaseDeliveryType?) {
        filterInteractor.setType(deliveryType)
        viewState?.fetchPurchaseHistory()
    }

    private fun subscribeFilterChanges() {
        addDisposable(
                filterInteractor.createFilterApplyChangeListener { filterChangeEvent -> onFilterChanged(filterChangeEvent) })
    }

    private fun onFilterChanged(event: FilterChangeEvent) {
        viewState?.fetchPurchaseHistory()
    }

    private fun loadSettings() {
        presenterScope.launch {
            try {
                // Settings are stored before the fetch, so showMaxPurchaseConst can use them; if
                // execute throws, the error is reported silently and no fetch is requested.
                setSettings(getSettingsUseCase.execute(false))

                viewState.fetchPurchaseHistory()
            } catch (throwable: Throwable) {
                ErrorHandler.processErrorSilent(throwable)
            }
        }
    }

    fun showMaxPurchaseConst() {
        // With no settings loaded or no maxPurchaseConst, the filter screen opens with 0f.
        viewState?.openPurchaseFilterScreen(settings?.maxPurchaseConst?.toFloat() ?: 0f)
    }

    fun resetFilter() {
        filterInteractor.reset()
        viewState?.fetchPurchaseHistory()
    }
}
