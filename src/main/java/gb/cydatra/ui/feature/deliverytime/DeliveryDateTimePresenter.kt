/*
 * Loads delivery slots and turns them into a grid list of day headers and slots, plus a matching
 * list of date labels, then hands both to the view. On selection it stores the slot's start and
 * end times in the shared delivery settings, posts DeliveryTimeSelectedEvent and asks the view to
 * close.
 */
package gb.cydatra.ui.feature.deliverytime

import delivery.DeliverySettingsInteractor
import app.date.DateFormatter
import app.di2.Schedulers2
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.pojo.DeliveryTime
import gb.cydatra.ui.feature.base.RxPresenter
import views.DeliveryDateTimeView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import app.cydatra.utils.Analytics as AppEventBus
import events.DeliveryTimeSelectedEvent
import org.joda.time.DateTime

class DeliveryDateTimePresenter(
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val serverDateFormatter: DateFormatter,
    schedulerProvider: Schedulers2
) : RxPresenter<DeliveryDateTimeView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSchedule()
    }

    /**
     * For example, today 10:00-12:00, today 12:00-14:00 and tomorrow 09:00-11:00 give
     * [Header(Сегодня), Item, Item, Header(Завтра), Item] and dates [Сегодня, Завтра].
     */
    private fun buildSchedule(data: List<DeliveryTime>): Pair<ArrayList<ListItem>, ArrayList<String>> {
        val listItems = arrayListOf<ListItem>()
        val listDates = arrayListOf<String>()
        val today = DateTime.now()
        var lastDate: DateTime = DateTime.now()
        val dayFormat = SimpleDateFormat("EEEE, dd.MM", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        data.map {
            val dt = DateTime(serverDateFormatter.parse(it.dateTime))
            val endDt = DateTime(serverDateFormatter.parse(it.endDateTime))
            val header =
                if (today.dayOfYear == dt.dayOfYear) {
                    "Сегодня"
                } else if (today.dayOfYear + 1 == dt.dayOfYear && today.year == dt.year) {
                    "Завтра"
                } else {
                    dayFormat.format(dt.toDate())
                }

            // Slots must arrive grouped by day: a header is added only when the day of year
            // differs from the previous header's, so headers match listDates one to one, in order.
            if (listItems.isEmpty() || lastDate.dayOfYear != dt.dayOfYear) {
                listDates += header
                listItems += ListItem.Header(header)
                lastDate = dt
            }
            // Writes the HH:mm range into the input DeliveryTime object itself rather than into a
            // copy.
            it.timeInterval = "${timeFormat.format(dt.toDate())} - ${timeFormat.format(endDt.toDate())}"
            listItems.add(ListItem.Item(it))
        }
        return listItems to listDates
    }

    private fun loadSchedule() {
        addDisposableFrom {
            deliverySettingsInteractor.fetchDeliveryTimes()
                .subscribeOn(Schedulers.computation())
                .map { buildSchedule(it) }
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy({
                    // Errors are only passed to ErrorHandler; the view gets no data, and its lists
                    // stay as they were.
                    ErrorHandler.processErrorSilent(it)
                }) { result ->
                    viewState.showTimeSlots(result.first)
                    viewState.showDates(result.second)
                }
        }
    }

    fun selectTime(time: DeliveryTime) {

        // When settingsParams is null nothing is stored, yet the event is still posted and the
        // screen still closes.
        deliverySettingsInteractor.settingsParams?.apply {
            deliveryStartTime = time.dateTime
            deliveryEndTime = time.endDateTime
        }
        AppEventBus.post(DeliveryTimeSelectedEvent())
        viewState.finishScreen()
    }
}
