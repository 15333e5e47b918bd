/*
 * Keeps the state of one chat screen and changes it one event at a time. Events pushed through
 * accept or the actions relay reach a single subscription, which reduces each one against the
 * current ChatState held in a BehaviorRelay and then publishes the result to subscribers. During
 * reduction, work such as loading pages, sending, editing or deleting messages, uploads and
 * downloads is not done here; it is emitted as ChatEvent2 values to sideEffectHandler. Paging is a
 * small state machine on pagingState: request events emit a load effect and enter a *_PROGRESS
 * state, and PageLoaded, BottomPageLoaded and PageFailed leave it. sideEffectHandler must be
 * assigned before events arrive, or their effects are dropped.
 */
package app.chat

import app.ui.util.Event as ScrollAnchorEffect
import app.ui.util.applyChangedMessage
import app.ui.util.toQuotedMessage
import android.util.Log
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.File
import gb.smartchat.library.entity.Mention
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.User
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import download.DownloadState
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * Acts as a state source, an event sink and a disposable at once, so a screen can subscribe to it,
 * feed it and tear it down through the RxJava interfaces it implements.
 */
class ChatUdfStore(
    val userId: String,
    val chat: Chat
) : ObservableSource<ChatState>, Consumer<ChatEvent>, Disposable {
    /**
     * Called synchronously inside reduceState, before the new state is published. The default
     * NoOpEffectHandler discards every effect, so effects of events handled before assignment are
     * lost.
     */
    var sideEffectHandler: (ChatEvent2) -> Unit = NoOpEffectHandler

    /**
     * Public entry for events; accept forwards here too. PublishRelay keeps no history, but the
     * reducing subscription is made in init, so every event sent after construction is reduced.
     */
    val actions: PublishRelay<ChatEvent> = PublishRelay.create()

    /**
     * Seeded with a state built from the chat, its users and readInfoOf(userId), so value is never
     * null and each new subscriber gets the latest state at once.
     */
    private val state: com.jakewharton.rxrelay2.BehaviorRelay<ChatState> =
        com.jakewharton.rxrelay2.BehaviorRelay.createDefault(ChatState(chat, chat.users, chat.readInfoOf(userId)))

    /**
     * hide() exposes only the Observable side, so subscribers can read states but cannot push
     * their own.
     */
    override fun subscribe(observer: Observer<in ChatState?>) = state.hide().subscribe(observer)

    override fun accept(t: ChatEvent) {
        actions.accept(t)
    }

    private val disposable: Disposable

    /**
     * The one subscription that drives the store: events are reduced in the order the relay
     * delivers them, each one against the state left by the previous event.
     */
    init {
        disposable = actions.hide()
            .subscribe {
                Log.d("ChatUDF", "action: $it")

                // Safe to assert because the relay was created with a default value and is only
                // ever given non-null states.
                val stateNow = state.value!!

                // Effects are sent while reducing, so a handler that reads the store during the
                // callback still sees the old state.
                val nextState = reduceState(stateNow, it) { sideEffect ->
                    Log.d("ChatUDF", "sideEffect: $sideEffect")
                    sideEffectHandler(sideEffect)
                }

                Log.d("ChatUDF", "state: $nextState")

                // Publishing happens last, after every effect of this event has already been
                // handed to sideEffectHandler.
                state.accept(nextState)
            }

    }

    /**
     * Stops reducing further events; the last published state stays in the relay.
     */
    override fun dispose() = disposable.dispose()

    override fun isDisposed(): Boolean = disposable.isDisposed

    private fun createMentions(text: String, users: List<User>): ArrayList<Mention> {

        fun generateMentions(tag: String, id: String): ArrayList<Mention> {
            val result = ArrayList<Mention>()
            var nextIndex = 0
            val mLen = tag.length

            var tempText = text

            // tempText is the rest of text after the last match, so the loop ends once no further
            // occurrence remains; indexOf on the whole text from nextIndex then finds that same
            // occurrence.
            while (tempText.contains(
                    other = tag,
                    ignoreCase = true
                )
            ) {
                val newIdx = text.indexOf(
                    string = tag,
                    ignoreCase = true,
                    startIndex = nextIndex
                )

                // The length of the prefix equals newIdx, so start is simply the match index.
                val start = text.substring(startIndex = 0, endIndex = newIdx).length

                result.add(
                    Mention(
                        id,
                        start,
                        mLen
                    )
                )

                nextIndex = newIdx + tag.length

                tempText = text.substring(startIndex = nextIndex)
            }
            return result
        }

        // Mentions are grouped by user in list order, not sorted by position. A name that is a
        // prefix of another also matches inside the longer handle.
        return users.fold(ArrayList(), { acc: ArrayList<Mention>, u ->
            if (u.name != null) {
                val list = generateMentions("@${u.name}", u.id)
                acc.addAll(list)
            }
            acc
        })
    }

    /**
     * Replaces the last message with the same id. When none matches, it returns an unchanged copy
     * and the message is not added.
     */
    private fun replaceMessage(m: Message, messages: List<Message>): List<Message> =
        messages.toMutableList().apply {
            val indexToReplace = indexOfLast { it.id == m.id }

            if (indexToReplace != -1) {
                set(indexToReplace, m)
            }
        }

    /**
     * Returns the next state for one event and may call sideEffectsTo any number of times before
     * returning. The when is returned as a value, so it must cover every ChatEvent type.
     */
    private fun reduceState(
        state: ChatState,
        e: ChatEvent,
        sideEffectsTo: (ChatEvent2) -> Unit
    ): ChatState {
        return when (e) {
            is ChatEvent.NoOp,
            is ChatEvent.Ignored -> state

            is ChatEvent.IncomingMessage -> {
                // An own echoed message removes the draft entries with the same clientId, so the locally
                // added copy from Send disappears.
                val newDraft = if (e.message.isByMe(userId))
                    state.draft.filter { messageBefore ->
                        messageBefore.clientId != e.message.clientId
                    } else state.draft

                when {
                    // While read info is loading, the incoming message is neither appended nor
                    // counted as unread; only the draft is updated.
                    state.pagingState == PagingState.READ_INFO_PROGRESS ->
                        state.copy(draft = newDraft)

                    // Only when the view is at the bottom with data shown, or while
                    // NEW_PAGE_UP_PROGRESS is pending, is the message appended to the loaded list.
                    state.isAtBottom && state.pagingState in arrayOf(
                        PagingState.DATA,
                        PagingState.NEW_PAGE_UP_PROGRESS
                    ) -> state.copy(
                        readInfo = state.readInfo.copy(
                            unreadCount = when {
                                // Own messages, or any message while isEditable, reset the count
                                // and get a scroll anchor. Otherwise the count grows: 2 becomes 3
                                // and there is no anchor. In the else branch below, the message is
                                // not appended; only the count grows.
                                e.message.isByMe(userId) || state.isEditable -> 0
                                else -> state.readInfo.unreadCount + 1
                            }
                        ),
                        messages = state.messages + e.message,
                        scrollAnchor = if (!e.message.isByMe(userId) && !state.isEditable)
                            null else ScrollAnchorEffect(
                            WithScrollTo(e.message)
                        ),
                        draft = newDraft
                    )
                    else -> state.copy(
                        readInfo = state.readInfo.copy(unreadCount = state.readInfo.unreadCount + 1),
                        draft = newDraft
                    )
                }
            }

            is ChatEvent.PageLoaded -> when (state.pagingState) {
                // First load. isAtBottom is true only when the request had no fromMessageId, which
                // is how SetLoading asks when there is no known unread position and how RetryLoad
                // always asks.
                PagingState.EMPTY_PROGRESS -> when {
                    e.messages.isEmpty() -> state.copy(
                        pagingState = PagingState.EMPTY,
                        messages = emptyList()
                    )
                    else -> state.copy(
                        pagingState = PagingState.DATA,
                        isAtBottom = e.fromMessageId == null,
                        messages = e.messages
                    )
                }

                // Entered by LoadNewerPage, which asked from last().id with false. The result is
                // prepended, and an empty result sets isLoadingNewer.
                PagingState.NEW_PAGE_UP_PROGRESS -> when {
                    e.messages.isEmpty() -> state.copy(
                        pagingState = PagingState.DATA,
                        isLoadingNewer = true
                    )

                    else -> state.copy(
                        messages = e.messages + state.messages,
                        pagingState = PagingState.DATA
                    )
                }

                // Entered by LoadOlderPage or ReadInfoLoaded, which asked from first().id with
                // true. The result is appended, and an empty result marks the view as at the
                // bottom.
                PagingState.NEW_PAGE_DOWN_PROGRESS -> when {
                    e.messages.isEmpty() -> state.copy(
                        pagingState = PagingState.DATA,
                        isAtBottom = true
                    )

                    else -> state.copy(
                        messages = state.messages + e.messages,
                        pagingState = PagingState.DATA
                    )
                }

                // Both directions are in flight here. A result whose fromMessageId equals the
                // current last message id answers the request made from last().id, so it is
                // prepended and NEW_PAGE_DOWN_PROGRESS stays pending. Any other result, including
                // a null fromMessageId, is appended and NEW_PAGE_UP_PROGRESS stays pending. last()
                // throws on an empty list.
                PagingState.NEW_PAGE_UP_DOWN_PROGRESS -> {
                    val isBottom = state.messages.last().id == e.fromMessageId
                    when {
                        e.fromMessageId == null || isBottom == false -> when {
                            e.messages.isEmpty() -> state.copy(
                                isAtBottom = true,
                                pagingState = PagingState.NEW_PAGE_UP_PROGRESS
                            )
                            else -> state.copy(
                                pagingState = PagingState.NEW_PAGE_UP_PROGRESS,
                                messages = state.messages + e.messages
                            )
                        }
                        else -> when {
                            e.messages.isEmpty() -> state.copy(
                                isLoadingNewer = true,
                                pagingState = PagingState.NEW_PAGE_DOWN_PROGRESS
                            )
                            else -> state.copy(
                                pagingState = PagingState.NEW_PAGE_DOWN_PROGRESS,
                                messages = e.messages + state.messages
                            )
                        }
                    }
                }

                else -> state
            }

            is ChatEvent.HighlightMessage -> {
                // Replaces the whole list with the loaded part in any paging state. first throws
                // if messageId is not in e.messages, and the last() calls below throw when either
                // list is empty.
                val specMessage = e.messages.first { it.id == e.messageId }
                // scrollUp is true when the loaded part ends at a lower id than the current list.
                // For example, 30 < 90 gives true.
                val scrollUp = e.messages.last().id < state.messages.last().id
                state.copy(
                    messages = e.messages,
                    pagingState = PagingState.DATA,
                    isLoadingNewer = false,
                    isAtBottom = false,
                    scrollAnchor = ScrollAnchorEffect(WithScrollTo(specMessage, true, scrollUp))
                )
            }

            is ChatEvent.BottomPageLoaded -> {
                when (state.pagingState) {
                    // Only a pending LoadBottom request, which set BOTTOM_PROGRESS, is answered.
                    // Either way the unread count is cleared, and a non-empty result scrolls to
                    // its first message.
                    PagingState.BOTTOM_PROGRESS -> when {
                        e.messages.isEmpty() -> state.copy(
                            readInfo = state.readInfo.copy(unreadCount = 0),
                            pagingState = PagingState.EMPTY,
                            messages = emptyList()
                        )

                        else -> {
                            val m = e.messages.first()
                            state.copy(
                                readInfo = state.readInfo.copy(unreadCount = 0),
                                isAtBottom = true,
                                pagingState = PagingState.DATA,
                                messages = e.messages,
                                scrollAnchor = ScrollAnchorEffect(WithScrollTo(m, true, false))
                            )
                        }
                    }
                    else -> state
                }
            }

            //other
            is ChatEvent.SetLoading -> if (e.loading) {
                // Turning loading on starts the first page load from EMPTY or EMPTY_ERROR. In any
                // other state it reloads read info instead. Turning it off only clears
                // isLoadingOlder.
                val next =
                    when (state.pagingState) {
                        PagingState.EMPTY,
                        PagingState.EMPTY_ERROR -> {
                            // The load starts just after the last read message when readIn is
                            // known and there are unread messages. For example, readIn 41 with 3
                            // unread requests from 42. If readIn is -1 or nothing is unread, it
                            // requests from null.
                            sideEffectsTo(
                                ChatEvent2.LoadPage(
                                    fromMessageId =
                                        if (state.readInfo.readIn == -1L || state.readInfo.unreadCount == 0)
                                            null else state.readInfo.readIn.inc(),
                                    forward = false
                                )
                            )
                            PagingState.EMPTY_PROGRESS
                        }
                        else -> {
                            // READ_INFO_PROGRESS holds back appending incoming messages until
                            // ReadInfoLoaded arrives.
                            sideEffectsTo(ChatEvent2.LoadReadInfo(fromMessageId = state.readInfo.readIn))
                            PagingState.READ_INFO_PROGRESS
                        }
                    }

                state.copy(
                    pagingState = next,
                    isLoadingOlder = true
                )
            } else {
                state.copy(isLoadingOlder = false)
            }
            is ChatEvent.ReadInfoLoaded -> {
                // Applies in any pagingState. At the bottom it also asks for a page from
                // first().id, which throws on an empty list. Both paths clear isAtBottom.
                when {
                    state.isAtBottom -> {
                        sideEffectsTo(ChatEvent2.LoadPage(state.messages.first().id, true))
                        state.copy(
                            pagingState = PagingState.NEW_PAGE_DOWN_PROGRESS,
                            readInfo = e.readInfo,
                            isAtBottom = false
                        )
                    }
                    else -> state.copy(
                        pagingState = PagingState.DATA,
                        readInfo = e.readInfo,
                        isAtBottom = false
                    )
                }
            }

            is ChatEvent.LoadNewerPage -> {
                // Only DATA and NEW_PAGE_DOWN_PROGRESS start a request. In any other state the
                // event is dropped, so repeated scroll triggers while a request is pending send
                // nothing.
                when (state.pagingState) {
                    PagingState.NEW_PAGE_DOWN_PROGRESS -> {
                        sideEffectsTo(ChatEvent2.LoadPage(state.messages.last().id, false))
                        state.copy(
                            pagingState = PagingState.NEW_PAGE_UP_DOWN_PROGRESS
                        )
                    }
                    PagingState.DATA -> {
                        sideEffectsTo(ChatEvent2.LoadPage(state.messages.last().id, false))
                        state.copy(
                            pagingState = PagingState.NEW_PAGE_UP_PROGRESS
                        )
                    }

                    else -> state
                }

            }
            is ChatEvent.LoadOlderPage -> {
                // Mirrors LoadNewerPage: it requests from first().id with true, and the pending
                // opposite direction turns into NEW_PAGE_UP_DOWN_PROGRESS.
                when (state.pagingState) {
                    PagingState.NEW_PAGE_UP_PROGRESS -> {
                        sideEffectsTo(ChatEvent2.LoadPage(state.messages.first().id, true))
                        state.copy(
                            pagingState = PagingState.NEW_PAGE_UP_DOWN_PROGRESS
                        )
                    }
                    PagingState.DATA -> {
                        sideEffectsTo(ChatEvent2.LoadPage(state.messages.first().id, true))
                        state.copy(
                            pagingState = PagingState.NEW_PAGE_DOWN_PROGRESS
                        )
                    }
                    else -> state
                }
            }
            is ChatEvent.ScrollToQuoted -> {
                // A quoted message already loaded is only scrolled to. The last entry with that id
                // is used.
                val qIndex = state.messages.indexOfLast { m -> m.id == e.messageId }
                when {
                    qIndex == -1 -> {
                        // The requested part is expected back as HighlightMessage, which sets DATA
                        // again.
                        sideEffectsTo(ChatEvent2.LoadSpecificPart(e.messageId))
                        state.copy(
                            pagingState = PagingState.SPECIFIC_PART_PROGRESS
                        )
                    }
                    else -> {
                        val qMessage = state.messages[qIndex]
                        state.copy(
                            scrollAnchor = ScrollAnchorEffect(
                                WithScrollTo(qMessage)
                            )
                        )
                    }
                }

            }
            is ChatEvent.LoadBottom -> when {
                // At the bottom it just scrolls to first(), which throws on an empty list.
                // Otherwise it asks for a Refresh and waits in BOTTOM_PROGRESS for
                // BottomPageLoaded.
                state.isAtBottom ->
                    state.copy(
                        readInfo = state.readInfo.copy(unreadCount = 0),
                        scrollAnchor = ScrollAnchorEffect(WithScrollTo(state.messages.first()))
                    )
                else -> {
                    sideEffectsTo(ChatEvent2.Refresh)
                    state.copy(
                        pagingState = PagingState.BOTTOM_PROGRESS
                    )
                }
            }
            is ChatEvent.RetryLoad -> {
                // Works from any state: it restarts from a first-page load with no fromMessageId
                // and waits in EMPTY_PROGRESS.
                sideEffectsTo(ChatEvent2.LoadPage(null, false))
                state.copy(
                    pagingState = PagingState.EMPTY_PROGRESS,
                    isAtBottom = false
                )
            }

            is ChatEvent.PageError -> {
                // Reports the error and returns to DATA whatever request was pending.
                sideEffectsTo(ChatEvent2.PageErrorEvent(e.error))
                state.copy(pagingState = PagingState.DATA)
            }
            is ChatEvent.PageFailed -> when (state.pagingState) {
                // A failed first load emits no effect; it leaves EMPTY_ERROR, from which
                // SetLoading(true) tries again.
                PagingState.EMPTY_PROGRESS -> state.copy(
                    pagingState = PagingState.EMPTY_ERROR
                )

                PagingState.NEW_PAGE_UP_PROGRESS,
                PagingState.NEW_PAGE_DOWN_PROGRESS -> {
                    sideEffectsTo(ChatEvent2.PageErrorEvent(e.error))
                    state.copy(
                        pagingState = PagingState.DATA
                    )
                }

                // Uses the same split as PageLoaded, so only the failed direction is dropped and
                // the other stays pending. last() throws on an empty list.
                PagingState.NEW_PAGE_UP_DOWN_PROGRESS -> {
                    sideEffectsTo(ChatEvent2.PageErrorEvent(e.error))
                    val isBottom = state.messages.last().id == e.fromMessageId
                    state.copy(
                        pagingState = when {
                            e.fromMessageId == null || isBottom == false -> PagingState.NEW_PAGE_UP_PROGRESS
                            else -> PagingState.NEW_PAGE_DOWN_PROGRESS})
                }

                else -> state
            }

            is ChatEvent.StopLoading,
            is ChatEvent.ReloadPage -> state.copy(
                pagingState = PagingState.DATA
            )

            is ChatEvent.MessageEdited -> {
                // The return exits reduceState itself, so an edit for a message that is not loaded
                // leaves the state unchanged.
                val message =
                    (state.messages.firstOrNull { it.id == e.changed.messageId })
                        ?.let {
                            e.changed.applyChangedMessage(it)
                        } ?: return state

                state.copy(
                    messages = replaceMessage(
                        message,
                        state.messages
                    )
                )
            }
            is ChatEvent.ReplaceMessages -> state.copy(
                messages = state.messages.toMutableList().also {
                    // Each incoming message replaces at most one entry, the one with the same id
                    // nearest the end, and is then consumed. Incoming messages with no match are
                    // not added.
                    val newMessage = e.messages.toMutableList()

                    // Walks from the end and stops once every incoming message is used. For
                    // example, ids [1, 2, 1] with one incoming id 1 replace only index 2.
                    for (i in it.indices.reversed()) {
                        if (newMessage.isEmpty()) break

                        val holder =
                            it[i]
                        val finder = newMessage.firstOrNull { m -> m.id == holder.id }
                        if (finder != null) {
                            it[i] = finder

                            newMessage.remove(finder)
                        }
                    }
                }
            )

            is ChatEvent.FileClicked -> {
                // Requires the file to be non-null. The when is an argument expression, so it must cover
                // every DownloadState.
                val downloadState = e.message.file!!.downloadState ?: DownloadState.Empty
                // A null downloadState counts as Empty, so the first click starts a download. The
                // state is not changed; progress is expected through later events.
                sideEffectsTo(
                    when (downloadState) {
                        is DownloadState.Empty -> ChatEvent2.DownloadFile(e.message)
                        is DownloadState.Downloading -> ChatEvent2.CancelDownloadFile(e.message)
                        is DownloadState.Success -> ChatEvent2.OpenFile(downloadState.contentUri)
                    }
                )
                state
            }

            is ChatEvent.ClearDraftRequest -> {
                // isMuted is true when text remains after clearing the attachment. InputCleared
                // below does the same without emitting ClearDraft.
                sideEffectsTo(ChatEvent2.ClearDraft)
                state.copy(
                    attachmentState = AttachmentState.Empty,
                    isMuted = !state.currentText.isBlank()
                )
            }
            is ChatEvent.InputCleared -> state.copy(
                attachmentState = AttachmentState.Empty,
                isMuted = !state.currentText.isBlank()
            )
            is ChatEvent.ChatActionMessage -> when {
                // Only the sender (senderId equals userId) can delete; other messages are ignored.
                e.message.senderId != userId ->
                    state
                else -> {
                    sideEffectsTo(ChatEvent2.DeleteMessage(e.message))
                    state
                }
            }
            is ChatEvent.ChatActionUser -> {
                val text = state.currentText
                val indexOfD = text.lastIndexOf('@')

                when {
                    // Everything after the last '@' is replaced by the handle and a space. For
                    // example, "hi @bo" with name = "bob" gives "hi @bob ".
                    text.isNotEmpty() && indexOfD != -1 && e.user.name != null -> {
                        // The prefix keeps the '@' itself because the end index is one past it.
                        val prefix =
                            text.substring(startIndex = 0, endIndex = indexOfD.inc())
                        val newText =
                            prefix + e.user.name + " "

                        sideEffectsTo(ChatEvent2.SetInputText(newText))

                        state.copy(
                            currentText = newText,
                            isMuted = true,
                            mentions = emptyList()
                        )
                    }
                    else -> state
                }
            }

            is ChatEvent.MessageSent -> state.copy(
                messages = replaceMessage(e.message, state.messages)
            )

            is ChatEvent.MessageUpdated -> state.copy(
                messages = replaceMessage(e.message, state.messages)
            )

            is ChatEvent.MessageReplaced -> state.copy(
                messages = replaceMessage(e.message, state.messages)
            )
            is ChatEvent.MessageStatusChanged -> state.copy(
                messages = replaceMessage(e.message, state.messages)
            )
            is ChatEvent.QuoteSet -> state.copy(
                highlightMessage = e.message
            )
            is ChatEvent.QuoteCleared -> state.copy(
                highlightMessage = null
            )

            is ChatEvent.ClearInput -> {
                sideEffectsTo(ChatEvent2.SetInputText(text = ""))
                state.copy(anchorMessage = null)
            }
            is ChatEvent.ScrollStateChanged -> {
                when {
                    state.isAtBottom && e.value -> state.copy(
                        readInfo = state.readInfo.copy(unreadCount = 0),
                        isScrolling = true
                    )
                    else -> state.copy(isScrolling = false)
                }
            }
            is ChatEvent.ReadMessages -> {
                // The read position becomes the largest id in e.ids, even if that is lower than
                // the current readOut. Because max() is typed Long here, it throws on an empty
                // set.
                val lastId: Long = e.ids.max()

                state.copy(
                    readInfo = state.readInfo.copy(readOut = lastId)
                )
            }

            is ChatEvent.ReplyToMessage -> {
                // Fills the input with the message text and sets anchorMessage, which makes the
                // next Send edit this message instead of sending a new one.
                sideEffectsTo(ChatEvent2.SetInputText(e.message.text ?: ""))
                sideEffectsTo(ChatEvent2.ClearDraft)
                state.copy(
                    anchorMessage = e.message,
                    attachmentState = AttachmentState.Empty
                )
            }
            is ChatEvent.UriPicked -> when {
                // Attachments are refused while a message is being edited.
                state.anchorMessage != null -> state
                else -> {
                    sideEffectsTo(ChatEvent2.UploadFile(e.uri))

                    state.copy(
                        attachmentState = AttachmentState.PendingUpload(e.uri),
                        isMuted = false
                    )
                }

            }

            is ChatEvent.ReadUpTo -> when {
                // Only another user's message newer than readIn moves the read position. The
                // unread count falls by one, floored at 0: with 0 unread, max(-1, 0) stays 0.
                e.message.senderId != userId &&
                        e.message.id > state.readInfo.readIn -> {
                    val readCount =
                        maxOf(state.readInfo.unreadCount.dec(), 0)
                    sideEffectsTo(ChatEvent2.ReadMessage(e.message.id, readCount))
                    state.copy(
                        readInfo = state.readInfo.copy(
                            readIn = e.message.id,
                            unreadCount = readCount
                        )
                    )

                }
                else -> state
            }

            is ChatEvent.TextChanged -> {
                // Computes mention suggestions from the text after the last '@'. Blank text gives
                // none. A trailing '@' offers every user. For example, "hi @bo" offers users whose
                // names contain "bo" ignoring case, while "hi @ bo" offers none.
                val newText = e.text
                val indexOfD = newText.lastIndexOf('@')

                val foundUsers = when {
                    newText.isBlank() -> emptyList()

                    indexOfD == newText.lastIndex ->
                        state.users

                    // The character after '@' is read before the -1 check. With no '@' this reads
                    // index 0, which exists because the text is not blank, and the check then
                    // yields an empty list.
                    newText[indexOfD.inc()] != ' ' && indexOfD != -1 -> {
                        val shortText = newText.substring(startIndex = indexOfD.inc())

                        when {
                            shortText.isNotBlank() -> {
                                //filter
                                state.users.filter {
                                    it.name?.contains(other = shortText, ignoreCase = true) ?: false
                                }
                            }
                            else -> emptyList()
                        }
                    }

                    else -> emptyList()
                }

                state.copy(
                    currentText = newText,
                    mentions = foundUsers,
                    isMuted = state.run {
                        // Sending is enabled by an attached file, or by non-blank text while no
                        // upload is pending.
                        attachmentState is AttachmentState.Attached ||
                                (!newText.isBlank() && attachmentState !is AttachmentState.PendingUpload)
                    }
                )
            }

            is ChatEvent.UserTyping -> {
                // The timer effect is emitted for every typing event, duplicates included, but
                // each sender id is stored once.
                sideEffectsTo(ChatEvent2.TypingTimer(e.senderId))

                when {
                    e.senderId in state.typingSenderIds -> state
                    else -> {
                        val newTypingIds = state.typingSenderIds + e.senderId
                        state.copy(
                            typingSenderIds = newTypingIds
                        )
                    }
                }
            }

            is ChatEvent.UserStoppedTyping -> {
                // Removing an absent id leaves the set unchanged.
                val newTypingIds = state.typingSenderIds - e.senderId

                state.copy(
                    typingSenderIds = newTypingIds
                )
            }

            is ChatEvent.FileDownloaded -> when (state.attachmentState) {
                is AttachmentState.PendingUpload -> state.copy(
                    isMuted = true,
                    attachmentState = AttachmentState.Attached(state.attachmentState.uri, e.file)
                )

                else -> state
            }

            is ChatEvent.Empty -> state
            is ChatEvent.Send -> when {
                // Without an anchor message this branch sends a new message; with one, the else
                // branch below edits it.
                state.anchorMessage == null -> {
                    when {
                        state.run {
                            // Nothing is sent while an upload is pending, or when there is neither
                            // text nor an attachment.
                            attachmentState is AttachmentState.PendingUpload ||
                                    (currentText.isBlank() && attachmentState is AttachmentState.Empty)
                        } -> state

                        else -> {
                            val now = DateTime.now(DateTimeZone.getDefault())

                            val filePath = (state.attachmentState as? AttachmentState.Attached)?.file
                            // The local copy has id -1 and a clientId from the current millis. It
                            // is kept in draft until IncomingMessage sees the own echo with that
                            // clientId.
                            val newMessage =
                                Message(
                                    id = -1,
                                    chatId = chat.id,
                                    senderId = userId,
                                    clientId = now.millis.toString(),
                                    user = state.users.firstOrNull { it.id == userId },
                                    text = state.currentText.trim(),
                                    quotedMessage = state.highlightMessage?.run {
                                        toQuotedMessage()
                                    },
                                    createTime = now,
                                    file = filePath?.let { File(null, it, null, null, null) },
                                    mentions = createMentions(state.currentText.trim(), state.users)
                                )

                            sideEffectsTo(ChatEvent2.SendMessage(newMessage))
                            sideEffectsTo(ChatEvent2.SetInputText(""))

                            state.copy(
                                draft = state.draft + newMessage,
                                currentText = "",
                                highlightMessage = null,
                                attachmentState = AttachmentState.Empty,
                                isMuted = false,
                                mentions = emptyList(),
                                scrollAnchor = when {
                                    // The new message is scrolled to only when the view is already
                                    // at the bottom.
                                    state.isAtBottom -> ScrollAnchorEffect(WithScrollTo(newMessage))
                                    else -> null
                                }
                            )
                        }
                    }
                }
                else -> {
                    // Editing ignores any attachment. The edited copy replaces the loaded entry
                    // with the same id right away, and EditMessage carries both the old and the
                    // new version.
                    sideEffectsTo(ChatEvent2.SetInputText(text = ""))

                    val message = state.anchorMessage

                    val newText = state.currentText.trim()
                    val mentions =
                        createMentions(newText, state.users)

                    val updatedMessage =
                        message!!.copy(
                            text = newText,
                            mentions = mentions
                        )

                    sideEffectsTo(ChatEvent2.EditMessage(message, updatedMessage))

                    state.copy(
                        messages = replaceMessage(updatedMessage, state.messages),
                        anchorMessage = null,
                        attachmentState = AttachmentState.Empty,
                        currentText = "",
                        isMuted = false,
                        mentions = emptyList()
                    )
                }
            }

            is ChatEvent.ContactsSelected -> {
                // Contacts already in the chat, matched by id, are skipped. Duplicates inside the
                // selection itself are kept.
                val selectedUsers = e.contacts
                    .map {
                        User(id = it.id, name = it.name, avatar = it.avatar)
                    }
                    .filter {
                        //filter users already in chat
                        state.users.all { el -> el.id != it.id }
                    }

                state.copy(
                    users = state.users + selectedUsers
                )
            }
            is ChatEvent.UsersRemoved -> {
                // Removes every user whose id is in e.ids. Ids that match no user have no effect.
                val users = state.users.filter { !e.ids.contains(it.id) }

                state.copy(
                    users = users
                )
            }
        }
    }

    /**
     * Default handler that ignores every effect.
     */
    private object NoOpEffectHandler : (ChatEvent2) -> Unit {
        override fun invoke(effect: ChatEvent2) {}
    }
}
