package views

import gb.cydatra.ui.feature.deliverytime.ListItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The delivery date and time screen as DeliveryDateTimePresenter drives it: the days, the time
 * slots under day headers, loading, and closing once a slot is chosen.
 */
interface DeliveryDateTimeView : MvpView {
    @AddToEndSingle
    fun showDates(dates: List<String>)

    @AddToEndSingle
    fun showTimeSlots(items: List<ListItem>)

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @OneExecution
    fun finishScreen()
}
