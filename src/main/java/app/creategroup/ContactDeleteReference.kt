package app.creategroup

import gb.smartchat.library.entity.Contact

// Removes the contact from the group being created and publishes it to the contact relay.
class ContactDeleteReference(
    private val receiver: CreateGroupViewModel
) : (Contact) -> Unit {

    override fun invoke(contact: Contact) =with(receiver) {
        // The reducer drops the contact by id, then the relay receives the same contact.
        viewModel.accept(GroupAction.DeleteContact(contact))
        contactRelay.accept(contact)
    }
}
