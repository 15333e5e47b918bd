/*
 * Selects a tapped chat message through the view model, except when the launch mode is
 * ServiceChat.
 */
package app.chat

import gb.smartchat.library.LaunchMode

class ChatItemSelectAction(private val fragment: ChatDetailFragment) : (ChatItem.Msg) -> Unit {
    override fun invoke(msg: ChatItem.Msg) {
        val viewModel = fragment.viewModel
        val message = msg.message
        if (viewModel.launchMode != LaunchMode.ServiceChat) viewModel.selectMessage(message)
    }
}
