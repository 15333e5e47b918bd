/*
 * Turns two server-format date strings into a delivery slot label: a title naming the start
 * relative to now (today, tomorrow, or day and month) with its time, and a description that holds
 * only the end time.
 */
package app.api.features

import app.date.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

class DeliveryDateFormatter(
    private val serverDateFormatter: DateFormatter
) {
    private val dateTimeFormat = SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun formatDateRange(startDateStr: String, endDateStr: String): Pair<String, String> {
        val currentTime = DateTime.now()
        val startTime = DateTime(serverDateFormatter.parse(startDateStr))
        val endTime = DateTime(serverDateFormatter.parse(endDateStr))

        val title: String
        // Today matches on day-of-year alone, while tomorrow also needs the same year, so a start
        // on Jan 1 seen from Dec 31 falls through to the full date format.
        if (currentTime.dayOfYear == startTime.dayOfYear) {
            title = "Сегодня, ${timeFormat.format(startTime.toDate())}"
        } else if (currentTime.dayOfYear + 1 == startTime.dayOfYear &&
            currentTime.year == startTime.year
        ) {
            title = "Завтра, ${timeFormat.format(startTime.toDate())}"
        } else {
            title = dateTimeFormat.format(startTime.toDate())
        }

        val description = timeFormat.format(endTime.toDate())
        return title to description
    }
}
