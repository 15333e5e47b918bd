package app.chat

class ChatItemDispatcher(val fragment: ChatDetailFragment) : (ChatItem.Msg) -> Unit {

    override fun invoke(chatItem: ChatItem.Msg) {
        val viewModel = fragment.viewModel
        val message = chatItem.message
        // Wraps the item's message in ChatEvent.ChatActionMessage and pushes it to the store.
        viewModel.store.actions.accept(ChatEvent.ChatActionMessage(message))
    }
}
