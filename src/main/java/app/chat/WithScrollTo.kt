/*
 * Names a message to scroll to, along with fake and isUp flags.
 */
package app.chat

import gb.smartchat.library.entity.Message

data class WithScrollTo(
    val message: Message,
    val fake: Boolean = false,
    val isUp: Boolean = false
)
