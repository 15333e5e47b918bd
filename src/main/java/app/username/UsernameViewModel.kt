/*
 * Posts a chosen name to the HTTP API and reports the outcome as events on two read-only streams.
 * The request runs on the io scheduler and delivers on the main thread. A loading flag, set on
 * subscribe and reset in doFinally, makes repeat calls no-ops while a request is in flight.
 * Pending work is disposed when the view model is cleared.
 */
package app.username

import androidx.lifecycle.ViewModel
import app.ui.util.Event
import app.ui.util.userErrorMessage
import app.resources2.IndexedLabelProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.request.UsernameRequest
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class UsernameViewModel(private val httpApi: HttpApi, private val resourceManager: IndexedLabelProvider) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val errorSubject: BehaviorRelay<Event<String?>>
    private val successSubject: BehaviorRelay<Event<Unit?>>
    /**
     * Starts false so the first request is not blocked.
     */
    private val loadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    val errors: Observable<Event<String?>>
    val successes: Observable<Event<Unit?>>

    init {
        errorSubject = BehaviorRelay.create()
        // hide() exposes only an Observable, so subscribers cannot push events into the relay.
        errors = errorSubject.hide()

        successSubject = BehaviorRelay.create()
        successes = successSubject.hide()

        // The hidden observable is discarded, so loading state is not exposed to callers.
        loadingSubject.hide()
    }

    fun requestUsername(name: String) {
        // A second tap while a request is running returns here without sending anything.
        val alreadyInProgress = loadingSubject.value == true
        if (alreadyInProgress) return

        disposables.add(
            httpApi.postUsername(UsernameRequest(name))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingSubject.accept(true) }
                .doFinally { loadingSubject.accept(false) }
                .subscribe({
                    successSubject.accept(Event(data = Unit))
                }, { error ->
                    errorSubject.accept(Event(data = error.userErrorMessage(resourceManager)))
                })
        )
    }

    override fun onCleared() {
        // Disposing cancels any request still in flight, so no event is emitted after clearing.
        disposables.dispose()
    }
}
