/*
 * ChatsViewModel runs LoadPage, PinChanged and ChatArchived itself through httpApi and forwards
 * the others to the list screen, which toasts ShowError and ShowUpdated and acts on ScrollTo.
 */
package chatlist

import gb.smartchat.library.entity.Chat

/**
 * What ChatListReducer asks ChatsViewModel and the list screen to do.
 */
sealed class ChatListSideEffect {
    data class LoadPage(val pageNumber: Int) : ChatListSideEffect()
    data class ShowError(val error: Throwable) : ChatListSideEffect()
    data class PinChanged(val chat: Chat, val isPinned: Boolean) : ChatListSideEffect()
    data class ChatArchived(val chat: Chat, val archived: Boolean) : ChatListSideEffect()
    data class ShowUpdated(val updated: Boolean, val title: String?) : ChatListSideEffect()
    data class ScrollTo(val target: Int, val animate: Boolean) : ChatListSideEffect()
}
