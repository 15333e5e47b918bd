/*
 * Side effects the reducer emits for outside code to carry out: the network calls that create the
 * group or upload the avatar, error display, and navigation to the created chat.
 */
package app.creategroup

import android.net.Uri
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact

sealed class GroupEffect {

    data class CreateGroup(
        val contacts: List<Contact>,
        val groupName: String,
        val photoUrl: String?
    ) : GroupEffect()

    data class ShowCreateGroupError(
        val error: Throwable
    ) : GroupEffect()

    data class NavigateToChat(
        val chat: Chat
    ) : GroupEffect()

    data class UploadAvatar(
        val contentUri: Uri
    ) : GroupEffect()

    data class ShowUploadAvatarError(
        val error: Throwable
    ) : GroupEffect()
}
