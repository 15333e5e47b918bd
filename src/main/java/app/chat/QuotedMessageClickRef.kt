/*
 * Turns a click on a quoted message into a ScrollToQuoted action; items without a quote do
 * nothing.
 */
package app.chat

class QuotedMessageClickRef(private val receiver: ChatViewModel) : (ChatItem.Msg) -> Unit {

    override fun invoke(chatItem: ChatItem.Msg) {
        val messageId = chatItem.message.quotedMessage?.messageId
        if (messageId != null) {
            receiver.store.actions.accept(ChatEvent.ScrollToQuoted(messageId))
        }
    }
}
