/*
 * Presenter whose only job is to announce, when it is destroyed, that the bottom sheet has closed.
 */
package gb.cydatra.ui.feature.base

import gb.cydatra.domain.model.AppEvent
import moxy.MvpView
import app.di2.Schedulers2
import app.di3.SendAppEventUseCase

class BottomSheetContainerPresenter(
    private val sendAppEventUseCase: SendAppEventUseCase,
    schedulerProvider: Schedulers2
) : RxPresenter<MvpView>(schedulerProvider) {


    override fun onDestroy() {
        super.onDestroy()
        // Sent after the base class has disposed its subscriptions.
        sendAppEventUseCase.sendAppEvent(AppEvent.BottomSheetClose)
    }

}
