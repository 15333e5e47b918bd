/*
 * Extension helpers parse and format dates with SimpleDateFormat, giving null or an empty string
 * instead of throwing on failure.
 */
package app.date

import gb.cydatra.model.ErrorHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.parseDate(pattern: String) = try {
    SimpleDateFormat(pattern, Locale("ru")).parse(this)
} catch (ignore: Exception) {
    null
}

fun Date.formatDayMonth(): String {
    return try {
        SimpleDateFormat("dd.MM", Locale.getDefault()).format(this)
    } catch (e: Exception) {
        // Only this helper reports its failure; the others drop it silently.
        ErrorHandler.processErrorSilent(e)
        ""
    }
}

fun Date.formatDate(pattern: String) = try {
    SimpleDateFormat(pattern, Locale("ru")).format(this)
} catch (e: Exception) {
    ""
}
