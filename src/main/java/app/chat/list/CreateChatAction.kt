/*
 * Lists every input the create-chat store reduces: load results, retry, search text changes and
 * submits, contact taps and removals, submit, cancel, and add-members failures. Each action with a
 * payload implements equals, hashCode and toString over its single field, as a data class would.
 * The actions without parameters are singleton objects, so they compare by identity.
 */
package app.chat.list

import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Group

sealed class CreateChatAction {
    class LoadContactsSuccessAction(  val groups: List<Group>) : CreateChatAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadContactsSuccessAction) return false
            if (groups != other.groups) return false

            return true
        }

        override fun hashCode(): Int {
            return groups.hashCode()
        }

        override fun toString(): String {
            return "LoadContactsSuccess(groups=$groups)"
        }
    }

    class LoadContactsErrorAction(  val error: Throwable) : CreateChatAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadContactsErrorAction) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "LoadContactsError(error=$error)"
        }
    }
    /**
     * Retry only moves an ErrorState back to LoadingState; loaded data or a load already running
     * is kept. It also sends NavigateToGroupEffect every time.
     */
    object RetryAction : CreateChatAction()

    /**
     * A null query is allowed and hashes to 0. The reducer treats it like a blank query and shows
     * every group unfiltered.
     */
    class QueryTextChangedAction(  val query: String?) : CreateChatAction(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QueryTextChangedAction) return false

            if (query != other.query) return false

            return true
        }

        override fun hashCode(): Int {
            return query?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "QueryTextChanged(query=$query)"
        }
    }
    /**
     * The reducer returns the state unchanged for this action, so submitting the search text has
     * no effect of its own.
     */
    class QueryTextSubmitAction(  val text: String?) : CreateChatAction(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QueryTextSubmitAction) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "QueryTextSubmit(text=$text)"
        }
    }

    /**
     * Toggles the contact in the selection. Membership is checked with equals, but removal matches
     * by id.
     */
    class OnContactClickAction( val contact: Contact) : CreateChatAction(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnContactClickAction) return false

            if (contact != other.contact) return false

            return true
        }

        override fun hashCode(): Int {
            return contact.hashCode()
        }

        override fun toString(): String {
            return "OnContactClick(contact=$contact)"
        }
    }

    /**
     * What submit does depends on the store's mode. No effect is sent while the selection is
     * empty.
     */
    object SubmitAction : CreateChatAction()


    /**
     * Removes every selected contact with the same id; for a contact that was never selected, the
     * selection stays as it was.
     */
    class DeleteContactAction( val contact: Contact) : CreateChatAction(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeleteContactAction) return false
            if (contact != other.contact) return false
            return true
        }

        override fun hashCode(): Int {
            return contact.hashCode()
        }

        override fun toString(): String {
            return "DeleteContact(contact=$contact)"
        }
    }

    /**
     * Sends CloseEffect and clears blockingProgress.
     */
    object CancelAction : CreateChatAction()


    /**
     * Reports a failed add-members request. The reducer shows the error and ends the blocking
     * progress that SubmitAction started.
     */
    class AddMembersErrorAction(  val error: Throwable) : CreateChatAction(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddMembersErrorAction) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "AddMembersError(error=$error)"
        }
    }
}
