/*
 * Holds the whole screen state that the store publishes: the load result, the search query, the
 * groups filtered by that query, a blocking-progress flag, and the selected contacts. Its defaults
 * form the store's initial state.
 */
package app.chat.list

import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Group

data class CreateChatState(
    val contactsResponseState: ContactsResponseState = ContactsResponseState.LoadingState,
    val query: String? = null,
    val groupsToShow: List<Group> = emptyList(),
    val blockingProgress: Boolean = false,
    val selectedContacts: List<Contact> = emptyList()
) {
    override fun toString(): String {
        return "State(contactsResponseState=$contactsResponseState, query=$query, groupsToShow=$groupsToShow, blockingProgress=$blockingProgress, selectedContacts=$selectedContacts)"
    }
}
