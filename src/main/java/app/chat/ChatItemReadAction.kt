/*
 * Reports a tapped chat message to the chat store as read up to that message.
 */
package app.chat

class ChatItemReadAction(private val fragment: ChatDetailFragment) : (ChatItem.Msg) -> Unit {
    override fun invoke(chatItem: ChatItem.Msg) {
        val viewModel = fragment.viewModel
        val message = chatItem.message
        viewModel.store.actions.accept(ChatEvent.ReadUpTo(message))
    }
}
