/*
 * Defines the closed set of chat events as a sealed hierarchy, so a `when` over ChatEvent2 can be
 * exhaustive without an else branch. Each case carries only what its handler needs: a message, a
 * message id, a content Uri, a sender id, text or a throwable. The cases are grouped by comments
 * into data, read info, file and miscellaneous events.
 */
package app.chat

import android.net.Uri
import gb.smartchat.library.entity.Message

sealed class ChatEvent2 {

    data class DeleteMessage(val message: Message) : ChatEvent2()

    // Data related:
    object Refresh : ChatEvent2()

    data class LoadSpecificPart(val fromMessageId: Long) : ChatEvent2()

    data class LoadPage(val fromMessageId: Long?, val forward: Boolean) : ChatEvent2()

    // Read info related:
    data class ReadMessage(val messageId: Long, val newUnreadCount: Int) : ChatEvent2()

    data class LoadReadInfo(val fromMessageId: Long) : ChatEvent2()

    // File related:
    data class OpenFile(val contentUri: Uri) : ChatEvent2()

    data class UploadFile(val contentUri: Uri) : ChatEvent2()

    data class DownloadFile(val message: Message) : ChatEvent2()

    data class CancelDownloadFile(val message: Message) : ChatEvent2()

    data class EditMessage(val oldMessage: Message, val newMessage: Message) : ChatEvent2()

    // Miscellaneous:
    data class TypingTimer(val senderId: String) : ChatEvent2()

    object ClearDraft : ChatEvent2()

    data class SendMessage(val message: Message) : ChatEvent2()

    data class SetInputText(val text: String) : ChatEvent2()

    data class PageErrorEvent(val throwable: Throwable) : ChatEvent2()
}
