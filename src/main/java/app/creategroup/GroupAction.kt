/*
 * Inputs to the group-creation reducer: user intents such as name edits, contact removal, avatar
 * attachment and the create request, plus the results of the create and avatar-upload requests
 * those intents start.
 */
package app.creategroup

import android.net.Uri
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.File

sealed class GroupAction {

    object CreateGroupRequested : GroupAction()

    data class CreateGroupError(
        val error: Throwable
    ) : GroupAction()

    data class CreateGroupSuccess(
        val chat: Chat
    ) : GroupAction()

    data class GroupNameChanged(
        val name: String
    ) : GroupAction()

    data class DeleteContact(
        val contact: Contact
    ) : GroupAction()

    data class AttachAvatar(
        val contentUri: Uri
    ) : GroupAction()

    data class UploadAvatarError(
        val contentUri: Uri,
        val error: Throwable
    ) : GroupAction()

    /**
     * The Uri is compared with the pending upload so that results from older attachments are
     * ignored.
     */
    data class UploadAvatarSuccess(
        val contentUri: Uri,
        val file: File
    ) : GroupAction()
}
