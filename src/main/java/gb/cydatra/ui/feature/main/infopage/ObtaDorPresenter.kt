/*
 * Shows the cached page data as soon as the view first attaches, and runs the app share request on
 * demand. The share call gives one result. Progress is shown on subscribe and hidden once the call
 * ends either way. A success passes its result to showMessage, and a failure shows the share
 * message and is reported silently.
 */
package gb.cydatra.ui.feature.main.infopage

import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.MainPagePopupRepository
import app.api.features.ShareAppService
import io.reactivex.rxkotlin.subscribeBy
import obtaDor.ObtaDorView
import app.di2.Schedulers2 as SchedulerProvider

class ObtaDorPresenter(
    private val obtaDorInteractor: MainPagePopupRepository,
    private val shareAppInteractor: ShareAppService,
    schedulerProvider: SchedulerProvider
) : RxPresenter<ObtaDorView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInfoPage()
    }

    private fun showInfoPage() {
        viewState.showContent(obtaDorInteractor.getCachedObtaDor())
    }

    /**
     * Delegates straight to the repository; nothing on the view changes here.
     */
    fun clearObtaDorData() {
        obtaDorInteractor.clearObtaDorData()
    }

    fun observeShareResult() {
        addDisposableFrom {
            shareAppInteractor.shareApp(SHARE_EVENT_TYPE)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onError = {
                        viewState.showShareMessage()
                        ErrorHandler.processErrorSilent(it)
                    },
                    onSuccess = { viewState.showMessage(it) }
                )
        }
    }

    companion object {
        /**
         * Passed unchanged as the event type to shareApp.
         */
        private const val SHARE_EVENT_TYPE = "УведомлениеПриВходеВПриложение"
    }
}
