/*
 * Turns typed search text into paged chat and contact searches and shows the reducer's state as
 * one flat list. Text pushed into queryRelay becomes SubmitQuery actions for the store. The
 * reducer answers with LoadPage side effects, which loadPage turns into HTTP calls. Their results
 * or errors go back to the store as NewPage or PageError actions. Every subscription is held in
 * one CompositeDisposable, which is disposed when the view model is cleared.
 */
package app.chatsearch

import app.chatmedia.PagingState
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import gb.smartchat.R
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.response.ChatSearchResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.resources2.IndexedLabelProvider
import java.util.concurrent.TimeUnit

class ChatSearchViewModel(
    private val httpApi: HttpApi,
    val store: SearchReducer,
    private val resourceManager: IndexedLabelProvider
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private var searchDisposable: Disposable? = null
    /**
     * Starts as an empty string, so the first debounced value is SubmitQuery(""), which the
     * reducer treats as a reset.
     */
    val queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")

    val fullDataChanges: Observable<Boolean> =
        store.hide().map { it.pagingState == PagingState.FULL_DATA }.distinctUntilChanged()

    /**
     * A header is added only for a section that has items; for example, two chats and no contacts
     * give [Header, Chat, Chat].
     */
    val items: Observable<List<SearchListItem>> = store.hide()
        .map { state ->
            ArrayList<SearchListItem>().apply {
                if (state.chats.isNotEmpty())
                    add(SearchListItem.Header(resourceManager.getLabel(R.string.chats)))
                addAll(state.chats.map { SearchListItem.Chat(it) })
                if (state.contacts.isNotEmpty())
                    add(SearchListItem.Header(resourceManager.getLabel(R.string.contacts)))
                addAll(state.contacts.map { SearchListItem.Contact(it) })
            }
        }


    init {
        store.sideEffectHandler = { sideEffect ->
            when (sideEffect) {
                is SideEffect.LoadPage -> loadPage(sideEffect.query, sideEffect.pageCount)
                is SideEffect.ErrorEvent -> {
                }
            }
        }

        // Waits for 500 ms without new text on the main thread, then drops repeats, so each
        // distinct pause submits once.
        val queryChanges = queryRelay
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .distinctUntilChanged()

        disposables.add(queryChanges.subscribe { query ->
            store.accept(SearchAction.SubmitQuery(query))
        })
    }

    fun loadPage(query: String, pageNumber: Int) {
        // Cancelling the previous request stops a slower response for an older query or page from
        // reaching the store after a newer one.
        searchDisposable?.dispose()
        val pageSingle =
            httpApi.getSearchChats(query, pageNumber, 20, true)
                .map {
                    // Contacts arrive in groups and are flattened into one list; each request asks
                    // for 20 items.
                    val result = it.result as ChatSearchResponse
                    Pair(
                        result.chats,
                        result.contacts.flatMapTo(ArrayList()) { grouped -> grouped.contacts })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            pageSingle.subscribe(
                { page -> store.accept(SearchAction.NewPage(pageNumber, page.first, page.second)) },
                { e -> store.accept(SearchAction.PageError(e)) }
            )
        searchDisposable = disposable
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
    }

}
