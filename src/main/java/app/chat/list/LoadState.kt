package app.chat.list

import androidx.lifecycle.ViewModel
import app.relay.ChatChangedRelay
import app.relay.ChatCreatedRelay
import app.relay.ContactRelay
import app.resources2.ResourcesStringProvider
import com.jakewharton.rxrelay2.PublishRelay
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.StoreInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The view model of the contact picker: loads the contacts of storeInfo's store into reduxStore
 * and carries out its effects. Picked contacts for an existing chat (store, in ADD_MEMBERS mode)
 * go out through contactRelay; the effects the screen handles go out through effects.
 */
internal class LoadState(
    val storeInfo: StoreInfo,
    val store: Chat?,
    val httpApi: HttpApi,
    val reduxStore: CreateChatStore,
    val labelProvider: ResourcesStringProvider,
    val chatChangedRelay: ChatChangedRelay,
    val chatCreatedRelay: ChatCreatedRelay,
    val contactRelay: ContactRelay,
    val mode: ChatMode
) : ViewModel() {

    val effects: PublishRelay<CreateChatEffect> = PublishRelay.create()

    private val disposables = CompositeDisposable()

    init {
        reduxStore.effectHandler = { effect ->
            when (effect) {
                is CreateChatEffect.NavigateToGroupEffect -> loadContacts()
                is CreateChatEffect.AddMembersToChatEffect -> {
                    effect.selectedContacts.forEach { contactRelay.accept(it) }
                    effects.accept(CreateChatEffect.CloseEffect)
                }
                else -> effects.accept(effect)
            }
        }
        loadContacts()
    }

    /**
     * The contacts come with the chat search (an empty query lists them all), grouped; only those
     * of this store are kept when the store is known.
     */
    private fun loadContacts() {
        disposables.add(
            httpApi.getSearchChats("", 1, CONTACTS_PAGE_SIZE, true)
                .map { response ->
                    val groups = response.result.contacts
                    val storeId = storeInfo.storeId ?: return@map groups
                    groups.mapNotNull { group ->
                        val contacts = group.contacts.filter { it.storeId == null || it.storeId == storeId }
                        if (contacts.isEmpty()) null else group.copy(contacts = contacts)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reduxStore.accept(CreateChatAction.LoadContactsSuccessAction(it)) }, {
                    reduxStore.accept(CreateChatAction.LoadContactsErrorAction(it))
                })
        )
    }

    override fun onCleared() {
        disposables.dispose()
        reduxStore.dispose()
    }

    private companion object {
        const val CONTACTS_PAGE_SIZE = 100
    }
}
