package app.creategroup

import android.content.Context
import app.relay.ChatChangedRelay
import app.relay.ContactRelay
import app.resources2.ResourcesStringProvider
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.StoreInfo
import gb.smartchat.library.entity.UserProfile

/**
 * What the group screen's ViewModelFactory reads: the store and the preselected contacts from
 * the fragment's arguments, and the chat's shared dependencies.
 */
class CreateGroupComponent(
    val storeInfo: Lazy<StoreInfo>,
    val selectedContacts: Lazy<List<Contact>>,
    val dependencies: Dependencies
) {

    /**
     * settingsProvider gives the Context whose content resolver reads the avatar to upload.
     */
    class Dependencies(
        val userProfile: UserProfile?,
        val httpApi: HttpApi,
        val labelProvider: Lazy<ResourcesStringProvider>,
        val chatChangedRelay: Lazy<ChatChangedRelay>,
        val contactRelay: Lazy<ContactRelay>,
        val settingsProvider: Lazy<Context>
    )
}
