/*
 * Turns group-creation actions into a new GroupState and forwards effects for work that state
 * alone cannot do. A create request or an avatar attachment emits an effect and marks the state as
 * pending. The matching success or error action later settles it. Each branch returns a copy, so
 * the current state object is never modified.
 */
package app.creategroup

import gb.smartchat.library.entity.Contact
import dalbemex.MviViewModel

class GroupReducer(
    selectedContacts: List<Contact>
) : MviViewModel<GroupAction, GroupState, GroupEffect>(
    GroupState(selectedContacts)
) {
    override fun reduce(
        currentState: GroupState,
        action: GroupAction,
        sideEffectForwarder: (GroupEffect) -> Unit
    ) = when (action) {

        is GroupAction.CreateGroupRequested -> {
            with(currentState) {

                // Only a finished upload supplies a URL; while uploading, or with no avatar, the
                // group is created without a photo.
                val photoUrl = (avatarState as? AvatarState.UploadSuccess)
                    ?.file?.url

                sideEffectForwarder(
                    GroupEffect.CreateGroup(
                        contacts = contacts,
                        groupName = groupName,
                        photoUrl = photoUrl
                    )
                )
            }
            // loading stays true until a CreateGroupSuccess or CreateGroupError action arrives.
            currentState.copy(loading = true)
        }

        is GroupAction.GroupNameChanged -> currentState.copy(
            groupName = action.name
        )

        is GroupAction.CreateGroupError -> {

            sideEffectForwarder(
                GroupEffect.ShowCreateGroupError(action.error)
            )
            currentState.copy(loading = false)
        }

        is GroupAction.CreateGroupSuccess -> {

            sideEffectForwarder(
                GroupEffect.NavigateToChat(action.chat)
            )
            currentState.copy(loading = false)
        }

        is GroupAction.DeleteContact -> {

            // Matches by id, so every contact with the removed id is dropped, and an unknown id
            // leaves the list unchanged.
            val contacts = currentState.contacts.filter {
                it.id != action.contact.id
            }
            currentState.copy(
                contacts = contacts
            )
        }

        is GroupAction.AttachAvatar -> {

            sideEffectForwarder(
                GroupEffect.UploadAvatar(action.contentUri)
            )
            currentState.copy(
                avatarState = AvatarState.Uploading(action.contentUri)
            )
        }

        is GroupAction.UploadAvatarError -> {

            sideEffectForwarder(
                GroupEffect.ShowUploadAvatarError(action.error)
            )
            // Any upload error resets the avatar to Empty, whichever attachment it came from.
            currentState.copy(
                avatarState = AvatarState.Empty
            )
        }

        is GroupAction.UploadAvatarSuccess ->
            // Only the upload of the most recently attached avatar is applied.
            if (currentState.avatarState != AvatarState.Uploading(action.contentUri)) {
                // Example: the user attaches A and then B, and A's success arrives while the state
                // is Uploading(B), so A's result is dropped.
                currentState
            } else currentState.copy(
            avatarState = AvatarState.UploadSuccess(
                action.contentUri,
                action.file
            )
        )
    }
}
