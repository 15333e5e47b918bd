/*
 * Adapts ChatViewModel.onChatItemBind into a plain function value.
 */
package app.chat

class ChatItemBindRef(private val viewModel: ChatViewModel) : (ChatItem) -> Unit {

    override fun invoke(chatItem: ChatItem) {
        viewModel.onChatItemBind(chatItem)
    }
}
