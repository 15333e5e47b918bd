/*
 * Visibility-aware TextView setters: hide on blank text, or show a count badge capped by
 * formatCountOrOverflow.
 */
package app.extensions

import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(text: String) {
    if (text.isBlank()) {
        setGone()
    } else {
        this.text = text
        setVisible()
    }
}

fun TextView.setCountBadge(count: Int, invisibleIfZero: Boolean = false) {
    if (count > 0) {
        text = context.formatCountOrOverflow(count)
        visibility = View.VISIBLE
    } else {
        // Zero or negative counts hide the badge; invisibleIfZero keeps its space.
        visibility = if (invisibleIfZero) View.INVISIBLE else View.GONE
    }
}
