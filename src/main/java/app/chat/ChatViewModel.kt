package app.chat

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import app.relay.ChatRemovedRelay
import app.relay.MessageReadRelay
import app.relay.MessageSentRelay
import app.resources2.ResourcesStringProvider
import app.ui.util.Event
import app.ui.util.UriRequestBody
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import download.DownloadSource
import gb.smartchat.library.LaunchMode
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.data.socket.SocketApiImpl
import gb.smartchat.library.data.socket.SocketEvent
import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.MessageRead
import gb.smartchat.library.entity.UserProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * The view model of one conversation: it holds the chat's ChatUdfStore, feeds it the socket's
 * events for this chat and carries out the store's side effects: pages, reads, edits, deletions
 * and uploads through the chat server, sending through the socket, downloads on the device; the
 * screen observes the store and the relays below.
 */
class ChatViewModel(
    val chatClient: SocketApiImpl,
    val userId: String,
    val chat: Chat,
    val currentUser: UserProfile?,
    val messageRepository: HttpApi,
    val launchMode: LaunchMode,
    val downloadSource: DownloadSource,
    val labelProvider: ResourcesStringProvider,
    val messageReadRelay: MessageReadRelay,
    val messageSentRelay: MessageSentRelay,
    val chatRemovedRelay: ChatRemovedRelay,
    val appContext: Context
) : ViewModel() {

    val store = ChatUdfStore(userId, chat)

    /**
     * A contact picked in this chat (a mention tap), paired with the chat id, for the screen to open.
     */
    val clientComponent: PublishRelay<Event<Pair<Contact, Long>>> = PublishRelay.create()

    /**
     * The message the user selected, for the screen to offer its actions.
     */
    val selectedMessage: BehaviorRelay<Event<Message>> = BehaviorRelay.create()

    /**
     * The effects the screen carries out (open a file, set the input text), as the store emits them.
     */
    val effects: PublishRelay<ChatEvent2> = PublishRelay.create()

    private val disposables = CompositeDisposable()

    /** The store's latest state. */
    var state: ChatState? = null
        private set

    /** Set once a page towards older messages (or the newest part) came back short: there are no older ones. */
    private var olderPagesEnd = false

    /** The socket's messages that came while a part of the chat loads; they go to the store once it is in. */
    private val held = mutableListOf<Message>()

    /** The messages that had a part of the chat loaded for them. */
    private val loadsAsked = mutableSetOf<Long>()

    init {
        disposables.add(io.reactivex.Observable.wrap(store).subscribe { state = it })
        store.sideEffectHandler = { effect -> handleEffect(effect) }
        disposables.add(
            chatClient.observeEvents(chat.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event -> when (val chatEvent = event.toChatEvent()) {
                        is ChatEvent.IncomingMessage -> takeIn(chatEvent.message)
                        is ChatEvent.PageError -> loaded(chatEvent)
                        else -> store.accept(chatEvent)
                    }
                }, { error -> loaded(ChatEvent.PageError(error)) })
        )
        disposables.add(
            messageReadRelay.filter { it.chatId == chat.id && it.contactId != userId }
                .subscribe { store.accept(ChatEvent.ReadMessages(it.messageIds)) }
        )
        store.accept(ChatEvent.SetLoading(true))
    }

    private fun SocketEvent.toChatEvent(): ChatEvent = when (this) {
        is SocketEvent.NewMessage ->
            if (message.chatId == chat.id) ChatEvent.IncomingMessage(message) else ChatEvent.Ignored
        is SocketEvent.Typing ->
            if (chatId == chat.id && senderId != userId) ChatEvent.UserTyping(senderId) else ChatEvent.Ignored
        is SocketEvent.MessageChanged ->
            if (changedMessage.chatId == chat.id) ChatEvent.MessageEdited(changedMessage) else ChatEvent.Ignored
        is SocketEvent.MessageDeleted -> ChatEvent.ReplaceMessages(messages.filter { it.chatId == chat.id })
        is SocketEvent.MessageRead ->
            if (messageRead.chatId == chat.id && messageRead.contactId != userId && messageRead.messageIds.isNotEmpty())
                ChatEvent.ReadMessages(messageRead.messageIds) else ChatEvent.Ignored
        is SocketEvent.Failure -> ChatEvent.PageError(error)
        else -> ChatEvent.NoOp
    }

    private fun handleEffect(effect: ChatEvent2) {
        when (effect) {
            is ChatEvent2.DownloadFile -> effect.message.file?.let { file -> file.url?.let { url ->
                disposables.add(
                    downloadSource.enqueue(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ downloadState ->
                            val file = file.copy(downloadState = downloadState)
                            store.accept(ChatEvent.MessageUpdated(effect.message.copy(file = file)))
                        }, { error -> store.accept(ChatEvent.PageError(error)) })
                )
            } }
            is ChatEvent2.LoadPage -> disposables.add(
                messageRepository.getMessages(chat.id, effect.fromMessageId, effect.forward, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if ((effect.fromMessageId == null || effect.forward) && it.result.size < PAGE_SIZE) olderPagesEnd = true
                        // The first page, from the first unread message, holds the newest ones when it comes back
                        // short: the store takes it as the bottom, as a page asked without a start.
                        val bottom = state?.pagingState == PagingState.EMPTY_PROGRESS && !effect.forward && it.result.size < PAGE_SIZE
                        loaded(ChatEvent.PageLoaded(it.result, if (bottom) null else effect.fromMessageId), it.result)
                    }, { loaded(ChatEvent.PageFailed(it, effect.fromMessageId)) })
            )
            is ChatEvent2.Refresh -> disposables.add(
                messageRepository.getMessages(chat.id, null, false, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        olderPagesEnd = it.result.size < PAGE_SIZE
                        loaded(ChatEvent.BottomPageLoaded(it.result), it.result)
                    }, { loaded(ChatEvent.PageError(it)) })
            )
            is ChatEvent2.LoadSpecificPart -> disposables.add(
                messageRepository.getMessages(chat.id, effect.fromMessageId, false, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loaded(ChatEvent.HighlightMessage(it.result, effect.fromMessageId), it.result) },
                        { loaded(ChatEvent.PageError(it)) })
            )
            is ChatEvent2.LoadReadInfo -> disposables.add(
                messageRepository.getReadInfo(chat.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loaded(ChatEvent.ReadInfoLoaded(it.result)) }, { loaded(ChatEvent.PageError(it)) })
            )
            is ChatEvent2.ReadMessage -> call(messageRepository.readMessage(chat.id, effect.messageId)) {
                messageReadRelay.accept(MessageRead(chat.id, userId, listOf(effect.messageId)))
            }
            is ChatEvent2.EditMessage -> call(messageRepository.editMessage(effect.newMessage.run {
                ChangedMessage(chatId, id, text, mentions, null)
            })) {}
            is ChatEvent2.DeleteMessage -> call(messageRepository.deleteMessage(chat.id, effect.message.id)) {}
            is ChatEvent2.UploadFile -> disposables.add(
                messageRepository.uploadFile(
                    MultipartBody.Part.createFormData(
                        "file",
                        displayName(effect.contentUri) ?: effect.contentUri.lastPathSegment ?: "file",
                        UriRequestBody(appContext, effect.contentUri)
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ store.accept(ChatEvent.FileDownloaded(it.result.url.orEmpty())) }, {
                        store.accept(ChatEvent.ClearDraftRequest)
                        effects.accept(ChatEvent2.PageErrorEvent(it))
                    })
            )
            is ChatEvent2.SendMessage -> chatClient.sendMessage(effect.message)
            is ChatEvent2.CancelDownloadFile -> effect.message.file?.url?.let { downloadSource.cancel(it) }
            is ChatEvent2.TypingTimer -> disposables.add(
                io.reactivex.Observable.timer(TYPING_TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { store.accept(ChatEvent.UserStoppedTyping(effect.senderId)) }
            )
            else -> effects.accept(effect)
        }
    }

    /**
     * The store takes a message in only below the newest messages, in DATA or NEW_PAGE_UP_PROGRESS;
     * in any other state it drops it, and an own message's sending copy with it. So a message waits
     * while a part of the chat loads; an own message below a part without the newest messages, or
     * any message in an empty chat, has them loaded (once) and waits for them.
     */
    private fun takeIn(message: Message) {
        val state = state ?: return store.accept(ChatEvent.IncomingMessage(message))
        val load = when (state.pagingState) {
            PagingState.EMPTY, PagingState.EMPTY_ERROR -> ChatEvent.RetryLoad
            PagingState.DATA, PagingState.NEW_PAGE_UP_PROGRESS ->
                ChatEvent.LoadBottom.takeIf { !state.isAtBottom && message.isByMe(userId) }
            else -> return run { held += message }
        }
        if (load == null || !loadsAsked.add(message.id)) return store.accept(ChatEvent.IncomingMessage(message))
        held += message
        store.accept(load)
    }

    /**
     * Hands a load's result (or failure) to the store, then the messages that came meanwhile; one
     * that the loaded page holds goes first, taking only its sending copy away, and the list then
     * goes to the newest own one.
     */
    private fun loaded(event: ChatEvent, page: List<Message> = emptyList()) {
        val waiting = held.toList()
        held.clear()
        val (inPage, after) = waiting.partition { message -> page.any { it.id == message.id } }
        inPage.forEach { store.accept(ChatEvent.IncomingMessage(it)) }
        store.accept(event)
        inPage.lastOrNull { it.isByMe(userId) }?.let { own ->
            if (state?.messages?.any { it.id == own.id } == true) store.accept(ChatEvent.ScrollToQuoted(own.id))
        }
        after.forEach(::takeIn)
    }

    /** The file's name as its provider shows it, if the provider gives one. */
    private fun displayName(uri: Uri): String? =
        appContext.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    /** Runs a call to the chat server; a failure goes to the screen as an error. */
    private fun call(request: io.reactivex.Completable, done: () -> Unit) {
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ done() }, { effects.accept(ChatEvent2.PageErrorEvent(it)) })
        )
    }

    /**
     * A bound item at either end of the loaded messages asks for more: the older page, until a
     * page of them came back short; below the loaded part (the chat opened at its first unread
     * message or at a quote), the newest messages, which the store puts in place of the loaded
     * ones, as it keeps a newer page in front of them.
     */
    fun onChatItemBind(chatItem: ChatItem) {
        val message = (chatItem as? ChatItem.Msg)?.message ?: return
        val state = state ?: return
        if (state.pagingState != PagingState.DATA || state.messages.isEmpty()) return
        when {
            message.id == state.messages.first().id && !olderPagesEnd -> store.accept(ChatEvent.LoadOlderPage)
            message.id == state.messages.last().id && !state.isAtBottom -> store.accept(ChatEvent.LoadBottom)
        }
    }

    /** Sends a copy of the message (its text and file) to the user's favourites chat. */
    fun sendToFavorites(message: Message) {
        disposables.add(
            messageRepository.favoriteChat
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ favorite ->
                    val now = org.joda.time.DateTime.now()
                    chatClient.sendMessage(
                        Message(-1, favorite.result.chat.id, userId, now.millis.toString(), message.text, now, file = message.file)
                    )
                }, { effects.accept(ChatEvent2.PageErrorEvent(it)) })
        )
    }

    fun selectMessage(message: Message) {
        selectedMessage.accept(Event(message))
    }

    fun setAtBottom(atBottom: Boolean) {
        store.accept(ChatEvent.ScrollStateChanged(atBottom))
    }

    override fun onCleared() {
        disposables.dispose()
        store.dispose()
    }

    private companion object {
        /** Seconds after the last typing event of a sender that its indicator goes. */
        const val TYPING_TIMEOUT_SECONDS = 5L

        /** Messages per page loaded. */
        const val PAGE_SIZE = 30
    }
}
