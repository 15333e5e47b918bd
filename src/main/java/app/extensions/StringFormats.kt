/*
 * Text helpers: sentence-case conversion, a capped count label, and colour parsing that reports
 * failures.
 */
package app.extensions

import android.content.Context
import android.graphics.Color
import gb.cydatra.R
import gb.cydatra.model.ErrorHandler

fun String.capitalizeFirst(): String {
    // Lowercases everything, then titlecases only the first character; for example, "hELLO wORLD"
    // becomes "Hello world".
    val sb = StringBuilder(this.lowercase())
    if (sb.isNotEmpty()) sb.setCharAt(0, sb[0].titlecaseChar())
    return sb.toString()
}

fun Context.formatCountOrOverflow(count: Int, overflowLabel: String = getString(R.string.collapsed_messages_count)): String {
    // For example, 99 shows "99" and 100 shows the overflow label.
    return if (count > 99) overflowLabel else count.toString()
}

fun String.parseColorOrNull(default: String = "#000000"): Int? =
    try {
        // An empty string parses as the default colour; a malformed colour is reported silently
        // and gives null.
        Color.parseColor(this.ifEmpty { default })
    } catch (e: IllegalArgumentException) {
        ErrorHandler.processErrorSilent(e)
        null
    }
