/*
 * Defines the one-off side effects that the reducer passes to the store's effectHandler instead of
 * keeping them in state: navigation, adding members, showing an error, and closing. Effects that
 * carry a list or an error compare by that single field. The effects without parameters are
 * singleton objects.
 */
package app.chat.list

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact

sealed class CreateChatEffect {
    /**
     * Sent on every RetryAction, whatever the current load state is.
     */
    object NavigateToGroupEffect : CreateChatEffect()


    /**
     * Sent only in ADD_MEMBERS mode with a non-empty selection. The store then stays in
     * blockingProgress until CancelAction or AddMembersErrorAction arrives.
     */
    class AddMembersToChatEffect(val selectedContacts: List<Contact>) : CreateChatEffect(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddMembersToChatEffect) return false

            if (selectedContacts != other.selectedContacts) return false

            return true
        }

        override fun hashCode(): Int {
            return selectedContacts.hashCode()
        }

        override fun toString(): String {
            return "AddMembersToChat(selectedContacts=$selectedContacts)"
        }
    }

    class ShowErrorMessageEffect(val error: Throwable) : CreateChatEffect(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowErrorMessageEffect) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "ShowErrorMessage(error=$error)"
        }
    }

    /**
     * chat is lateinit, so reading it before a subclass or receiver assigns it throws
     * UninitializedPropertyAccessException.
     */
    abstract class CreatedChatEffect : CreateChatEffect() {
        lateinit var chat: Chat
    }

    object CloseEffect : CreateChatEffect()

    /**
     * Sent only in CREATE_GROUP mode with a non-empty selection. Unlike adding members, it leaves
     * the state untouched.
     */
    class NavigateToGroupCompleteEffect(val selectedContacts: List<Contact>) : CreateChatEffect(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToGroupCompleteEffect) return false

            if (selectedContacts != other.selectedContacts) return false

            return true
        }

        override fun hashCode(): Int {
            return selectedContacts.hashCode()
        }

        override fun toString(): String {
            return "NavigateToGroupComplete(selectedContacts=$selectedContacts)"
        }
    }
}
