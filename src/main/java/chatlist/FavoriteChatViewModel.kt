/*
 * Fetches the favorite chat over HTTP and publishes the outcome to the UI through three relays:
 * the chat, a user-facing error message and a loading flag. Each call to loadFavoriteChats starts
 * a new request on the IO scheduler, delivers results on the main thread and keeps its
 * subscription in one composite container that is disposed when the view model is cleared.
 */
package chatlist

import androidx.lifecycle.ViewModel
import app.resources2.IndexedLabelProvider
import app.ui.util.Event as ResultWrapper
import app.ui.util.userErrorMessage
import com.jakewharton.rxrelay2.BehaviorRelay
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.response.FavoriteChatResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FavoriteChatViewModel(
    val httpApi: HttpApi,
    val resourceManager: IndexedLabelProvider
): ViewModel() {
    private val disposables = CompositeDisposable()

    private val chatSubject = BehaviorRelay.create<ResultWrapper<Chat>>()
    private val errorSubject = BehaviorRelay.create<ResultWrapper<String>>()
    /**
     * Starts as false, so a new subscriber sees no loading before any request.
     */
    private val loadingSubject = BehaviorRelay.createDefault(false)

    /**
     * hide() gives callers read-only streams, so they cannot push values into the relays.
     */
    val chatStream: Observable<ResultWrapper<Chat>> = chatSubject.hide()
    val errorStream: Observable<ResultWrapper<String>> = errorSubject.hide()
    val loadingStream: Observable<Boolean> = loadingSubject.hide()

    fun loadFavoriteChats() {
        httpApi.favoriteChat
            .map {
                // A response of another type makes this cast throw, which RxJava routes to the
                // error consumer.
                val response = it.result as FavoriteChatResponse
                response.chat
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingSubject.accept(true) }
            .doFinally { hideLoading() }
            .subscribe({
                chatSubject.accept(ResultWrapper(it))
            }) {
                // A null message becomes an empty string.
                errorSubject.accept(ResultWrapper(it.userErrorMessage(resourceManager).orEmpty()))
            }.let { disposables.add(it) }
    }

    private fun hideLoading() {
        loadingSubject.accept(false)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
