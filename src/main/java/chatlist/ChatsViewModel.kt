/*
 * The store takes actions and emits states, which states exposes unchanged. Each side effect the
 * store asks for comes back to handleSideEffect. Each request here runs on the io scheduler and
 * answers on the main thread, where results re-enter the store as actions. The subscriptions and
 * the store live until onCleared.
 */
package chatlist

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.PublishRelay
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Message
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The chat list (archived or not): store reduces the list's actions; its side effects load pages,
 * pin and archive chats through httpApi, and the rest go to the screen by sideEffects. New
 * messages from the socket move their chat up; a chat made in this chat (newChats) joins the list
 * of chats that are not archived.
 */
class ChatsViewModel(
    private val httpApi: HttpApi,
    userId: String,
    private val archived: Boolean,
    newMessages: Observable<Message>,
    newChats: Observable<Chat>
) : ViewModel() {

    /**
     * Both the input of actions (accept) and the observable of states.
     */
    val store = ChatListReducer(userId)

    private val disposables = CompositeDisposable()
    /**
     * A relay has no terminal events, so a shown error never ends the side-effect stream.
     */
    private val sideEffectRelay = PublishRelay.create<ChatListSideEffect>()

    val states: Observable<ChatListState> = store
    val sideEffects: Observable<ChatListSideEffect> = sideEffectRelay.hide()

    init {
        // Set before any action is accepted, so the initial Refresh finds a handler for its side
        // effects.
        store.sideEffectHandler = ::handleSideEffect
        disposables.add(newMessages.subscribe { store.accept(ChatListAction.NewMessage(it)) })
        // Only the list that is not archived takes new chats.
        if (!archived) disposables.add(newChats.subscribe { store.accept(ChatListAction.ChatAdded(it)) })
        store.accept(ChatListAction.Refresh)
    }

    /**
     * A successful pin or archive call does nothing more here. On failure both show the error, but
     * only archive also reloads.
     */
    private fun handleSideEffect(effect: ChatListSideEffect) {
        when (effect) {
            is ChatListSideEffect.LoadPage -> loadPage(effect.pageNumber)
            is ChatListSideEffect.PinChanged -> disposables.add(
                httpApi.pinChat(effect.chat.id, effect.isPinned)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { sideEffectRelay.accept(ChatListSideEffect.ShowError(it)) })
            )
            is ChatListSideEffect.ChatArchived -> disposables.add(
                httpApi.archiveChat(effect.chat.id, effect.archived)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {
                        sideEffectRelay.accept(ChatListSideEffect.ShowError(it))
                        // Refresh reloads the list from the server after a failed archive call.
                        store.accept(ChatListAction.Refresh)
                    })
            )
            else -> sideEffectRelay.accept(effect)
        }
    }

    private fun loadPage(pageNumber: Int) {
        disposables.add(
            httpApi.getChats(pageNumber, PAGE_SIZE, archived)
                .map { it.result }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { chats -> store.accept(ChatListAction.ChatsLoaded(chats)) },
                    { error -> store.accept(ChatListAction.LoadFailed(error)) }
                )
        )
    }

    override fun onCleared() {
        // After this neither requests nor the store deliver anything, so the view model must not
        // be used again.
        disposables.dispose()
        store.dispose()
    }

    companion object {
        /**
         * Chats per requested page.
         */
        const val PAGE_SIZE = 20
    }
}
