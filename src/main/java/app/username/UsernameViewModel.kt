package app.username

import androidx.lifecycle.ViewModel
import util.Event
import util.userErrorMessage
import app.resources2.IndexedLabelProvider
import c4.b_2
import disposable.a_2
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.request.UsernameRequest
import io.reactivex.schedulers.Schedulers
import za.n_2

class UsernameViewModel(private val httpApi: HttpApi, private val resourceManager: IndexedLabelProvider) : ViewModel() {
    private val disposables = a_2()

    private val errorSubject: b_2<Event<String?>>
    private val successSubject: b_2<Event<Unit?>>
    private val loadingSubject: b_2<Boolean> = b_2.h(false)

    val errors: n_2<Event<String?>>
    val successes: n_2<Event<Unit?>>

    init {
        errorSubject = b_2.g()
        errors = errorSubject.hide()

        successSubject = b_2.g()
        successes = successSubject.hide()

        loadingSubject.hide()
    }

    fun requestUsername(name: String) {
        // A call made while the loading flag is true is dropped, so repeated taps send only one
        // request until the flag is reset to false.
        val alreadyInProgress = loadingSubject.i() == true
        if (alreadyInProgress) return

        disposables.a(
            httpApi.postUsername(UsernameRequest(name))
                .y(Schedulers.io())
                .u(bb.a_2.a())
                .l { loadingSubject.accept(true) }
                .j { loadingSubject.accept(false) }
                .w({
                    // Success carries no payload; errors carry the text built by userErrorMessage.
                    successSubject.accept(Event(data = Unit))
                }, { error ->
                    errorSubject.accept(Event(data = error.userErrorMessage(resourceManager)))
                })
        )
    }

    override fun onCleared() {
        // Requests live past fragment pauses and are only released here.
        disposables.dispose()
    }
}
