package app.date

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the server's dates ("yyyy-MM-dd'T'HH:mm:ss") and writes them for the screen ("dd.MM.yyyy").
 * A date that is missing or does not parse gives null, or an empty text.
 */
class DateFormatter(context: Context? = null) {

    private val locale: Locale = context?.resources?.configuration?.locale ?: Locale.getDefault()

    fun parse(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(SERVER_PATTERN, locale).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun toMillis(date: String?): Long? = parse(date)?.time

    fun format(date: Date?): String = date?.let { SimpleDateFormat(DISPLAY_PATTERN, locale).format(it) } ?: ""

    fun format(date: String?): String = format(parse(date))

    /** The current moment in the server's format. */
    fun getNow(): String = SimpleDateFormat(SERVER_PATTERN, locale).format(Date())

    companion object {
        private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        private const val DISPLAY_PATTERN = "dd.MM.yyyy"

        private val shared by lazy { DateFormatter() }

        @JvmStatic
        fun getInstance(): DateFormatter = shared
    }
}
