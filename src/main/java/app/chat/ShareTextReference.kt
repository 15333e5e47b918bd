/*
 * Shares plain text through an ACTION_SEND intent wrapped in an untitled system chooser started
 * from the chat fragment.
 */
package app.chat

import android.content.Intent

class ShareTextReference(private val receiver: ChatDetailFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val send = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(send, null)
        receiver.startActivity(shareIntent)
    }
}
