/*
 * Opens a contact chat for a tapped mention. It finds the mentioned user among the view model's
 * chat users, builds a Contact from that user's id, name, avatar and role, and sends it to
 * clientComponent inside an Event, paired with the current chat id.
 */
package app.chat

import app.ui.util.Event as ContactChat
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Mention

class MentionClickReference(private val receiver: ChatViewModel) : (Mention) -> Unit {
    override fun invoke(mention: Mention) {
        // A userId not found among the chat's users leads to no action.
        receiver.chat.users.firstOrNull {
                    it.id == mention.userId
                }?.let { user ->
                    val otherContact = Contact(
                            user.id,
                            user.name,
                            user.avatar,
                            null,
                            null,
                            user.role,
                            null
                    )
                    receiver.clientComponent.accept(
                            ContactChat(
                                    otherContact to receiver.chat.id
                            )
                    )
        }
    }
}
