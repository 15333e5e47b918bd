/*
 * Formats two Joda dates as a range: comparing their year and month picks a SimpleDateFormat
 * pattern for each side, and both strings fill the given string resource.
 */
package app.date

import android.content.Context
import gb.cydatra.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

// The start date omits the month and year when it shares them with the end date.
fun formatRange(
    context: Context,
    startDate: DateTime,
    endDate: DateTime,
    stringRes: Int = R.string.promo_date_format
): String {
    var leftFormatDate = "d"
    var rightFormatDate = "d MMMM"
    when {
        startDate.year == endDate.year -> {
            // Same month gives e.g. "5" and "12 March"; differing months give "28 February" and "3
            // March".
            if (startDate.monthOfYear != endDate.monthOfYear) leftFormatDate = "d MMMM"
        }
        else -> {
            leftFormatDate = "d MMMM yyyy"
            rightFormatDate = "d MMMM yyyy"
        }
    }
    val left = SimpleDateFormat(leftFormatDate, Locale.getDefault())
    val right = SimpleDateFormat(rightFormatDate, Locale.getDefault())
    return context.getString(stringRes, left.format(startDate.toDate()), right.format(endDate.toDate()))
}
