/*
 * Loads personal messages for the view from two sources. One is a stream of message-count updates
 * that reloads the stored list on each emission, and the other is a one-off refresh started
 * alongside it. Each running subscription is kept in its own field, so a new subscribeToUpdates
 * can drop the previous ones and onDestroy can drop all three. Failures from either source go
 * through handleError, which picks the screen by exception type.
 */
package gb.cydatra.ui.feature.notification.list

import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.PersonalMessagesInteractor
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.ui.feature.base.RxPresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import personalMessages.PersonalMessagesView
import app.di2.Schedulers2 as SchedulerProvider
import java.io.IOException

@InjectViewState
class PersonalMessagesPresenter(
    val interactor: PersonalMessagesInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<PersonalMessagesView>(schedulerProvider) {

    private var updateDisposable: Disposable? = null
    private var countDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    /**
     * An API error shows a toast and then falls back to the stored list, showing the error screen
     * only if that list is empty. For example, three stored messages give a toast plus the list of
     * three. An IOException gets just the error screen, and anything else gets both.
     */
    private fun handleError(e: Throwable) {
        ErrorHandler.processErrorSilent(e)
        if (e is SwnnApiException) {
            viewState.showErrorToast(e)
            loadDisposable = interactor.getPersonalMessages()
                .compose(observableTransformer())
                .subscribeBy(
                    onError = { viewState.showErrorToast(it) },
                    onNext = { personalMessages ->
                        if (personalMessages.isEmpty()) viewState.showError(e)
                        else viewState.showPersonalMessages(personalMessages)
                    },
                )
        } else if (e is IOException) {
            viewState.showError(e)
        } else {
            viewState.showError(e)
            viewState.showErrorToast(e)
        }
    }

    override fun onDestroy() {
        disposeAll(loadDisposable, updateDisposable, countDisposable)
        super.onDestroy()
    }

    fun subscribeToUpdates() {
        // Disposing first stops repeated calls from onResume or retry from leaving earlier streams
        // running.
        disposeAll(updateDisposable, countDisposable)
        viewState.showLoading()
        // Each count emission reloads the list; LATEST keeps only the newest list when downstream
        // lags.
        interactor.getOnMessageCountUpdateObservable()
            .flatMap { interactor.getPersonalMessages().toFlowable(BackpressureStrategy.LATEST) }
            .compose(flowableTransformer())
            .subscribeBy(
                onError = ::handleError,
                onNext = { personalMessages -> viewState.showPersonalMessages(personalMessages) },
            )
            .also { countDisposable = it }

        // Starts the refresh and shows the list it stored: the count subscription above is made on
        // a background thread and may miss the count that this refresh sends.
        interactor.updatePersonalMessages()
            .compose(observableTransformer())
            .subscribeBy(onError = ::handleError, onNext = { personalMessages -> viewState.showPersonalMessages(personalMessages) })
            .also { updateDisposable = it }
    }

}
