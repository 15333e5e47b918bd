package gb.smartchat.library.entity.response

import gb.smartchat.library.entity.Chat

/**
 * The user's "favourites" chat.
 */
data class FavoriteChatResponse(val chat: Chat)
