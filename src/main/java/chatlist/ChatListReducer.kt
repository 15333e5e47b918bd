/*
 * Turns chat-list actions into new ChatListState values, keeping a sorted list of chats and a
 * paging state that tracks loading, refreshing, errors and the end of the data. Each reduce call
 * takes the current state and an action, may emit side effects such as page loads, errors or
 * scroll requests through sideEffectListener, and returns a new state built from a copied list.
 * Changes that can alter which chats exist, such as new chats, deletions or messages for unknown
 * chats, request page 1 again and move to REFRESH or EMPTY_PROGRESS. The later ChatsLoaded action
 * then replaces the list. Page numbers grow through pageCount as LoadNextPage and ChatsLoaded
 * alternate.
 */
package chatlist

import android.util.SparseArray
import chatlist.PagingState.*
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.User
import dalbemex.MviViewModel
import app.ui.util.applyChangedMessage

/**
 * userId is used only to decide whether an incoming message raises the unread count.
 */
class ChatListReducer(val userId: String) :
    MviViewModel<ChatListAction, ChatListState, ChatListSideEffect>(ChatListState()) {

    override fun reduce(
        state: ChatListState,
        action: ChatListAction,
        sideEffectListener: (ChatListSideEffect) -> Unit
    ): ChatListState = when (action) {

        is ChatListAction.LoadNextPage -> when (state.pagingState) {

            DATA -> {
                // Requests the page after the last one loaded, so with pageCount 2 this asks for
                // page 3. Only DATA accepts the request, so a load in flight, an empty list or
                // FULL_DATA ignores further LoadNextPage actions.
                sideEffectListener(ChatListSideEffect.LoadPage(state.pageCount + 1))
                state.copy(pagingState = NEW_PAGE_PROGRESS)
            }

            else -> state

        }

        is ChatListAction.LoadFailed -> when (state.pagingState) {

            // A failed first load has no list to fall back on, so it moves to the error state
            // without an error side effect.
            EMPTY_PROGRESS -> state.copy(pagingState = EMPTY_ERROR)

            // When chats are already shown, the error goes out as a side effect and the current
            // list stays visible in DATA.
            REFRESH, NEW_PAGE_PROGRESS -> {
                sideEffectListener(ChatListSideEffect.ShowError(action.error))
                state.copy(pagingState = DATA)
            }

            else -> state

        }

        is ChatListAction.ChatsLoaded -> when (state.pagingState) {

            // A first load or a refresh replaces the whole list. Building a fresh ChatListState
            // resets every other field to its default and sets pageCount to 1.
            EMPTY_PROGRESS, REFRESH -> {
                if (action.chats.isNotEmpty()) {
                    ChatListState(chatList = action.chats.sorted(), pagingState = DATA, pageCount = 1)
                } else {
                    // An empty result clears the list but keeps the previous pageCount.
                    state.copy(chatList = emptyList(), pagingState = EMPTY)
                }
            }

            // An empty page means there is nothing more to fetch, and FULL_DATA then blocks
            // LoadNextPage. Otherwise the page is merged, the list is resorted and pageCount grows
            // by one, for example from 1 to 2.
            NEW_PAGE_PROGRESS -> if (action.chats.isEmpty()) {
                state.copy(pagingState = FULL_DATA)
            } else {
                val newList = (state.chatList + action.chats).sorted()
                ChatListState(chatList = newList, pagingState = DATA, pageCount = state.pageCount + 1)
            }

            else -> state
        }

        is ChatListAction.PinChanged -> {
            // Nothing changes when the flag already matches. When it differs, the side effect is
            // sent even if the chat is not in the list.
            if (action.chat.pinned == action.isPinned) {
                state
            } else {
                sideEffectListener(ChatListSideEffect.PinChanged(action.chat, action.isPinned))
                val newChat = action.chat.copy(pinned = action.isPinned)
                val newList = state.chatList.toMutableList()
                val chatIndex = newList.indexOfFirst { it.id == newChat.id }
                // Only the pinned flag is copied onto the stored entry, so the stored chat's other
                // fields win over those in the action. The list is resorted because the pin can
                // move the chat.
                if (chatIndex >= 0) newList[chatIndex] = newList[chatIndex].copy(pinned = action.isPinned)
                newList.sort()
                state.copy(chatList = newList)
            }
        }

        is ChatListAction.NewMessage -> {

            var chatIndex = -1
            state.chatList.forEachIndexed { idx, chat ->
                if (chatIndex < 0 && chat.id == action.message.chatId) {
                    chatIndex = idx
                }
            }

            // A message for a chat not in the list triggers a reload from page 1, and the message
            // itself is not stored. The state moves to EMPTY_PROGRESS if no data was shown and to
            // REFRESH otherwise, the same mapping used by later actions that reload.
            if (chatIndex < 0) {
                sideEffectListener(ChatListSideEffect.LoadPage(1))
                when (state.pagingState) {
                    EMPTY, EMPTY_PROGRESS, EMPTY_ERROR -> state.copy(pagingState = EMPTY_PROGRESS)
                    DATA, REFRESH, NEW_PAGE_PROGRESS, FULL_DATA -> state.copy(pagingState = REFRESH)
                }
            } else {

                val newList = state.chatList.toMutableList()
                val chatToUpdate = newList[chatIndex]
                // A message sent by the current user leaves the count as it is, and any other
                // message adds one. A null count is treated as 0, so null becomes 1 and 3 becomes
                // 4.
                val unreadCount: Int = if (action.message.isByMe(userId)) {
                    chatToUpdate.unreadCount ?: 0
                } else {
                    (chatToUpdate.unreadCount ?: 0) + 1
                }

                newList[chatIndex] = chatToUpdate.copy(
                    lastMessage = action.message,
                    unreadCount = unreadCount,
                )

                // Resorting lets the new last message move the chat within the list.
                newList.sort()
                state.copy(chatList = newList)
            }
        }

        is ChatListAction.MessagesRead -> {

            var chatIndex = -1
            state.chatList.forEachIndexed { idx, chat ->
                if (chatIndex < 0 && chat.id == action.receipt.chatId) {
                    chatIndex = idx
                }
            }
            if (chatIndex < 0) {
                state
            } else {
                val newList = state.chatList.toMutableList()
                val chatToUpdate = newList[chatIndex]
                // Only the user matching the receipt's contactId gets a new lastReadMessageId, the
                // largest id in the receipt, for example 42 from ids 40, 42 and 41. The list is
                // not resorted.
                val updatedUserList = chatToUpdate.users.map { user ->
                    if (user.id == action.receipt.contactId) {
                        user.copy(lastReadMessageId = action.receipt.messageIds.max())
                    } else {
                        user
                    }
                }
                newList[chatIndex] = chatToUpdate.copy(users = updatedUserList)
                state.copy(chatList = newList)
            }
        }

        is ChatListAction.MessageChanged -> {

            var chatIndex = -1
            state.chatList.forEachIndexed { idx, chat ->
                val chatId = chat.id
                val changedChatId = action.changed.chatId
                if (chatIndex < 0 && chatId == changedChatId) {
                    chatIndex = idx
                }
            }
            if (chatIndex < 0) {
                state
            } else {
                val newList = state.chatList.toMutableList()
                val chatToUpdate = newList[chatIndex]
                val lastMsg = chatToUpdate.lastMessage
                // Only a change to the chat's current last message is applied. A change to an
                // older message leaves the list contents as they were.
                if (lastMsg?.id == action.changed.messageId) {
                    newList[chatIndex] = chatToUpdate.copy(
                        lastMessage = action.changed.applyChangedMessage(
                            lastMsg
                        )
                    )
                }
                state.copy(chatList = newList)
            }
        }


        is ChatListAction.MessagesUpdated -> {

            // Chat position -> newest message for that chat
            val indexedMessages = SparseArray<Message>()

            // SparseArray.put overwrites, so when several messages target one chat the last one in
            // action.messages is kept. Messages for chats not in the list are dropped.
            action.messages.forEach { message ->
                var chatIndex = -1
                state.chatList.forEachIndexed { idx, chat ->
                    if (chatIndex < 0 && chat.id == message.chatId) {
                        chatIndex = idx
                    }
                }
                if (chatIndex >= 0) {
                    indexedMessages.put(chatIndex, message)
                }
            }

            val newList = state.chatList.toMutableList()
            // Keys come back in ascending index order, and each matched chat gets its lastMessage
            // replaced. The list is not resorted.
            for (i in 0 until indexedMessages.size()) {
                val chatIndex: Int = indexedMessages.keyAt(i)
                val message = indexedMessages.valueAt(i)
                val chatToUpdate = newList[chatIndex]
                newList[chatIndex] = chatToUpdate.copy(lastMessage = message)
            }

            state.copy(chatList = newList)
        }

        is ChatListAction.UnreadCountChanged -> {

            var chatIndex = -1
            state.chatList.forEachIndexed { idx, chat ->
                if (chatIndex < 0 && chat.id == action.chatId) {
                    chatIndex = idx
                }
            }
            if (chatIndex < 0) {
                state
            } else {
                val newList = state.chatList.toMutableList()
                val chatToUpdate = newList[chatIndex]
                // The count is set to the given value rather than adjusted, and the order stays
                // the same.
                newList[chatIndex] = chatToUpdate.copy(unreadCount = action.count)
                state.copy(chatList = newList)
            }
        }

        is ChatListAction.ChatAdded -> {
            val newList = state.chatList.toMutableList()
            // The new chat goes first without sorting or a duplicate check. It stays there until
            // the page 1 reload requested next replaces the list.
            newList.add(0, action.chat)
            sideEffectListener(ChatListSideEffect.LoadPage(1))
            when (state.pagingState) {
                EMPTY, EMPTY_PROGRESS, EMPTY_ERROR -> state.copy(chatList = newList, pagingState = EMPTY_PROGRESS)
                DATA, REFRESH, NEW_PAGE_PROGRESS, FULL_DATA -> state.copy(
                    chatList = newList,
                    pagingState = REFRESH
                )
            }
        }

        is ChatListAction.ChatUpdated -> {
            // The side effect is sent even when the chat is not in the list. In that case the list
            // is unchanged.
            sideEffectListener(ChatListSideEffect.ShowUpdated(action.updated, action.title))
            val newList = state.chatList.toMutableList()
            var chatIndex: Int = -1
            state.chatList.forEachIndexed { index, chat ->
                if (chatIndex < 0 && chat.id == action.chat.id) {
                    chatIndex = index
                }
            }
            if (chatIndex >= 0) {
                newList[chatIndex] = action.chat
                newList.sort()
            }

            state.copy(chatList = newList)
        }

        is ChatListAction.ChatInserted -> {
            // Scrolling is requested before the chat is added. The chat is placed by sort order
            // without a duplicate check, and no reload is started.
            sideEffectListener(ChatListSideEffect.ScrollTo(action.target, action.animate))
            val newList = state.chatList.toMutableList()
            newList.add(action.chat)
            newList.sort()
            state.copy(chatList = newList)
        }

        is ChatListAction.ChatAppended -> {
            val newList = state.chatList.toMutableList()
            // This works like ChatInserted but without a scroll, and it is followed by a page 1
            // reload.
            newList.add(action.chat)
            newList.sort()
            sideEffectListener(ChatListSideEffect.LoadPage(1))
            when (state.pagingState) {
                EMPTY, EMPTY_PROGRESS, EMPTY_ERROR -> state.copy(chatList = newList, pagingState = EMPTY_PROGRESS)
                DATA, REFRESH, NEW_PAGE_PROGRESS, FULL_DATA -> state.copy(
                    chatList = newList,
                    pagingState = REFRESH
                )
            }
        }

        is ChatListAction.ChatReplaced -> {
            // Every entry with the same id is replaced in place. The order is kept, and no side
            // effect or reload follows.
            val newList = state.chatList.map { chat ->
                if (chat.id == action.chat.id) {
                    action.chat
                } else {
                    chat
                }
            }
            state.copy(chatList = newList)
        }

        is ChatListAction.ChatArchived -> {
            sideEffectListener(ChatListSideEffect.ChatArchived(action.chat, action.archived))
            val newList = state.chatList.toMutableList()
            // remove works by equality, so only an entry equal to action.chat is removed. If none
            // is equal, the list stays the same while the side effect is still sent.
            newList.remove(action.chat)
            state.copy(chatList = newList)
        }

        is ChatListAction.ParticipantsAdded -> {
            // The read label lets the block return the unchanged state early when the chat is not
            // found.
            run read@{
                var chatIndex: Int = -1
                state.chatList.forEachIndexed { index, chat ->
                    if (chatIndex < 0 && chat.id == action.chatId) {
                        chatIndex = index
                    }
                }
                if (chatIndex < 0) return@read state

                val chat = state.chatList[chatIndex]
                val usersToAdd = action.contacts.map { contact ->
                    User(id = contact.id, name = contact.name, lastName = contact.lastName)
                }
                // Contacts whose id is already among the chat's users are skipped, and the rest
                // are appended in contact order, so users a plus contacts a and b give a and b.
                // Contacts are checked only against existing users, not against each other.
                val newUsers = mutableListOf<User>()
                usersToAdd.forEach { user ->
                    val exists = chat.users.find { it.id == user.id }
                    if (exists == null) {
                        newUsers.add(user)
                    }
                }
                val updatedChat = chat.copy(users = chat.users + newUsers)

                val newList = state.chatList.toMutableList()
                newList[chatIndex] = updatedChat
                return@read state.copy(chatList = newList)
            }
        }

        is ChatListAction.UserRemoved -> {
            run read@{
                var chatIndex: Int = -1
                state.chatList.forEachIndexed { index, chat ->
                    if (chatIndex < 0 && chat.id == action.chatId) {
                        chatIndex = index
                    }
                }
                if (chatIndex < 0) return@read state

                val chat = state.chatList[chatIndex]
                // Drops every user whose id is in action.userId, and the chat keeps its position.
                val updatedChat = chat.copy(
                    users = chat.users.filter { user ->
                        user.id !in action.userId
                    }
                )
                val newList = state.chatList.toMutableList()
                newList[chatIndex] = updatedChat
                return@read state.copy(chatList = newList)
            }
        }

        is ChatListAction.ChatDeleted -> run read@{
            var idx = -1
            state.chatList.forEachIndexed { index, chat ->
                if (idx < 0 && action.chat.id == chat.id) {
                    idx = index
                }
            }
            // A chat that is not found changes nothing and starts no reload. A found chat is
            // removed at its first position, and page 1 is reloaded.
            if (idx < 0) {
                return@read state
            } else {
                val newList = state.chatList.toMutableList()
                newList.removeAt(idx)
                sideEffectListener(ChatListSideEffect.LoadPage(1))
                return@read when (state.pagingState) {
                    EMPTY, EMPTY_PROGRESS, EMPTY_ERROR -> state.copy(chatList = newList, pagingState = EMPTY_PROGRESS)
                    DATA, REFRESH, NEW_PAGE_PROGRESS, FULL_DATA -> state.copy(
                        chatList = newList,
                        pagingState = REFRESH
                    )
                }
            }
        }

        is ChatListAction.ChatGone -> {
            // Unlike ChatDeleted, this removes every entry with the id and reloads page 1 even
            // when nothing was removed.
            val newList = state.chatList.filter { chat ->
                chat.id != action.chat.id
            }
            sideEffectListener(ChatListSideEffect.LoadPage(1))
            when (state.pagingState) {
                EMPTY, EMPTY_PROGRESS, EMPTY_ERROR -> state.copy(chatList = newList, pagingState = EMPTY_PROGRESS)
                DATA, REFRESH, NEW_PAGE_PROGRESS, FULL_DATA -> state.copy(
                    chatList = newList,
                    pagingState = REFRESH
                )
            }
        }

        is ChatListAction.Refresh -> {
            // The list stays as it is while page 1 loads, and ChatsLoaded later replaces it.
            sideEffectListener(ChatListSideEffect.LoadPage(1))
            when (state.pagingState) {
                EMPTY, EMPTY_PROGRESS, EMPTY_ERROR -> state.copy(
                    pagingState = EMPTY_PROGRESS
                )
                DATA, REFRESH, NEW_PAGE_PROGRESS, FULL_DATA -> state.copy(
                    pagingState = REFRESH
                )
            }
        }

        is ChatListAction.Unchanged -> state

        is ChatListAction.Ignored -> state
    }

}
