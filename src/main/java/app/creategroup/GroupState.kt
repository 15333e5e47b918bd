/*
 * Immutable group-creation screen state; the secondary constructor starts from the selected
 * contacts with an empty name, no avatar and no loading.
 */
package app.creategroup

import gb.smartchat.library.entity.Contact

data class GroupState(
    val groupName: String,
    val contacts: List<Contact>,
    val loading: Boolean,
    val avatarState: AvatarState
) {

    constructor(
        contacts: List<Contact>
    ) : this(
        contacts = contacts,
        loading = false,
        avatarState = AvatarState.Empty,
        groupName = ""
    )
}
