/*
 * Opens group creation with the contact picked in search already selected. It resolves the
 * contact's store from the component's store list. It then passes that store and a one-element
 * contact list as serializable arguments, adding the fragment with a slide transition.
 */
package app.chatsearch

import android.os.Bundle
import app.creategroup.CreateGroupFragment
import app.ui.util.TransitionType
import app.ui.util.addFragment
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.StoreInfo
import java.util.ArrayList

internal class NavigateToGroupFunction(val fragment: ChatSearchFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        // The first store with a matching storeId wins. If none matches, a StoreInfo holding only
        // the ID, with every other field null, is used.
        val storeInfo = fragment.component.storeInfoList.firstOrNull { it.storeId == contact.storeId }
            ?: StoreInfo(contact.storeId, null, null, null, null, null)
        val parentFragmentManager = fragment.parentFragmentManager
        val createGroupFragment = CreateGroupFragment()
        createGroupFragment.arguments = Bundle().apply {
            putSerializable("arg store info", storeInfo)
            // Wrapped in ArrayList because putSerializable needs a Serializable, and List from
            // listOf is not declared as one.
            putSerializable("arg selected contacts", ArrayList(listOf(contact)))
        }
        parentFragmentManager.addFragment(createGroupFragment, navAnim = TransitionType.SLIDE)
    }
}
