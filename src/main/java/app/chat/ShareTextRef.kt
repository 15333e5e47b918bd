/*
 * Shares text through the system chooser as a plain-text ACTION_SEND intent started from the
 * fragment.
 */
package app.chat

import android.content.Intent

class ShareTextRef(private val fragment: ChatDetailFragment) : (String) -> Unit {

    override fun invoke(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // A null title leaves the chooser with its default title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        fragment.startActivity(shareIntent)
    }
}
