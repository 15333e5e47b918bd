/*
 * When the next page up is requested, marks the chat as no longer at the bottom, unless the layout
 * manager is smooth scrolling.
 */
package app.chat

import android.util.Log

class ScrollToNextPageAction(private val fragment: ChatDetailFragment) : () -> Unit {
    override fun invoke() {
        Log.d("ChatFragment", "nextPageUpCallback: " +
                "isSmoothScrolling: ${fragment.layoutManager.isSmoothScrolling()}")
        if (!fragment.layoutManager.isSmoothScrolling()) {
            fragment.viewModel.setAtBottom(false)
        }
    }
}
