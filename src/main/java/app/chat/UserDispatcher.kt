package app.chat

import gb.smartchat.library.entity.User

class UserDispatcher(val fragment: ChatDetailFragment) : (User) -> Unit {

    override fun invoke(user: User) {
        val viewModel = fragment.viewModel
        // Wraps the user in ChatEvent.ChatActionUser and pushes it to the store.
        viewModel.store.actions.accept(ChatEvent.ChatActionUser(user))
    }
}
