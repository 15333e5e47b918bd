/*
 * Opens a file attachment's URL in a MediaPreviewFragment dialog on the chat fragment's child
 * fragment manager.
 */
package app.chat

import android.os.Bundle
import gb.smartchat.library.entity.File
import media.MediaPreviewFragment

class MediaOpenReference(private val receiver: ChatDetailFragment) : (File) -> Unit {
    override fun invoke(attachment: File) {
        // An attachment without a url is ignored, and no preview opens.
        val url = attachment.url ?: return
        val preview = MediaPreviewFragment()
        preview.arguments = Bundle().apply {
            putString("arg url", url)
        }
        preview.show(receiver.childFragmentManager, null)
    }
}
