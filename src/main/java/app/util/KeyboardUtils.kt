/*
 * Shows the soft keyboard for a view by posting the request through the view after a delay in
 * milliseconds, 220 by default.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.showKeyboard(delay: Long = 220) {
    postDelayed({ showKeyboardImmediately() }, delay)
}

private fun getInputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

private fun View.showKeyboardImmediately() {
    // Returns without showing anything if the view has no context.
    val inputMethodManager = getInputMethodManager(context ?: return) ?: return
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
