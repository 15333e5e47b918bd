/*
 * Holds the current purchase-history filter and sends change events through RxJava
 * PublishSubjects. The filter and the apply publisher live in the companion object, so all
 * instances share them; the change publisher belongs to each instance. Each field setter replaces
 * the shared filter with a rebuilt copy that differs in one field and returns it. Events are
 * emitted only when a notify method is called, never by the setters. Subscribers get only events
 * emitted after they subscribe.
 */
package gb.cydatra.model

import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import events.FilterChangeEvent
import gb.cydatra.model.enums.PurchaseDeliveryType
import app.di2.Schedulers2

class PurchaseHistoryFilterInteractor(private val schedulerProvider: Schedulers2) {

    /**
     * Per instance: events from notifyFilterChangeListeners reach only listeners registered on
     * this same instance.
     */
    private val filterChangePublisher = PublishSubject.create<FilterChangeEvent>()

    /**
     * Listens to the shared apply publisher, so it receives apply events from any instance.
     * Subscription happens on the primary scheduler and delivery on the secondary scheduler.
     * Disposing the returned Disposable stops delivery.
     */
    fun createFilterApplyChangeListener(consumer: Consumer<FilterChangeEvent>): Disposable {
        return filterApplyPublisher.subscribeOn(schedulerProvider.primaryScheduler)
            .observeOn(schedulerProvider.secondaryScheduler)
            .subscribe(consumer)
    }

    fun createFilterChangeListener(consumer: Consumer<FilterChangeEvent>): Disposable {
        return filterChangePublisher.subscribeOn(schedulerProvider.primaryScheduler)
            .observeOn(schedulerProvider.secondaryScheduler)
            .subscribe(consumer)
    }

    /**
     * Rebuilds the filter instead of changing it, so a filter returned earlier keeps its old
     * values.
     */
    fun setDateFrom(dateFrom: String?): PurchaseHistoryFilter {
        purchaseHistoryFilter = purchaseHistoryFilter
            .newBuilder()
            .setDateFrom(dateFrom)
            .build()

        return purchaseHistoryFilter
    }

    fun setDateTo(dateTo: String?): PurchaseHistoryFilter {
        purchaseHistoryFilter = purchaseHistoryFilter
            .newBuilder()
            .setDateTo(dateTo)
            .build()

        return purchaseHistoryFilter
    }

    /**
     * Stores the given instance by reference. Later changes to its type field show up in the
     * shared filter.
     */
    fun setFilter(filter: PurchaseHistoryFilter) {
        purchaseHistoryFilter = filter
    }

    fun setMaxPrice(maxPrice: Float?): PurchaseHistoryFilter {
        purchaseHistoryFilter = purchaseHistoryFilter
            .newBuilder()
            .setMaxPrice(maxPrice)
            .build()

        return purchaseHistoryFilter
    }

    fun setMinPrice(minPrice: Float?): PurchaseHistoryFilter {
        purchaseHistoryFilter = purchaseHistoryFilter
            .newBuilder()
            .setMinPrice(minPrice)
            .build()

        return purchaseHistoryFilter
    }

    /**
     * Only priceFrom changes; the other fields are carried over by newBuilder().
     */
    fun setPriceFrom(priceFrom: Float?): PurchaseHistoryFilter {
        purchaseHistoryFilter = purchaseHistoryFilter
            .newBuilder()
            .setPriceFrom(priceFrom)
            .build()

        return purchaseHistoryFilter
    }

    fun setPriceTo(priceTo: Float?): PurchaseHistoryFilter {
        purchaseHistoryFilter = purchaseHistoryFilter
            .newBuilder()
            .setPriceTo(priceTo)
            .build()

        return purchaseHistoryFilter
    }

    fun setType(type: PurchaseDeliveryType?): PurchaseHistoryFilter {
        purchaseHistoryFilter = purchaseHistoryFilter
            .newBuilder()
            .setType(type)
            .build()

        return purchaseHistoryFilter
    }

    /**
     * Returns a copy, so setting type on the result does not change the shared filter.
     */
    fun getFilter(): PurchaseHistoryFilter {
        return purchaseHistoryFilter.newBuilder().build()
    }

    /**
     * Goes through the shared companion publisher, reaching apply listeners registered on any
     * instance.
     */
    fun notifyApplyFilterChangeListeners() {
        filterApplyPublisher.onNext(FilterChangeEvent(true))
    }

    fun notifyFilterChangeListeners() {
        filterChangePublisher.onNext(FilterChangeEvent())
    }

    /**
     * Replaces the shared filter with an empty one without emitting any event; listeners learn of
     * the reset only through a later notify call.
     */
    fun reset() {
        purchaseHistoryFilter = PurchaseHistoryFilter
            .Builder()
            .build()
    }

    companion object {

        /**
         * Shared by every instance, so a setter called on one instance changes what getFilter
         * returns on all of them.
         */
        var purchaseHistoryFilter: PurchaseHistoryFilter =
            PurchaseHistoryFilter.Builder().build()

        val filterApplyPublisher: PublishSubject<FilterChangeEvent> =
            PublishSubject.create<FilterChangeEvent>()
    }

    /**
     * Resets the shared filter to an all-null one, like reset(), and returns it.
     */
    private fun createCatalogFilter(): PurchaseHistoryFilter {
        purchaseHistoryFilter = PurchaseHistoryFilter
            .Builder()
            .build()

        return purchaseHistoryFilter
    }
}
