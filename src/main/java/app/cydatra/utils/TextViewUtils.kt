/*
 * TextView extensions that fill in a promotion end date or a price from string resources, and
 * colour or strike through price text.
 */
package app.cydatra.utils

import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.date.formatDayMonth
import gb.cydatra.R
import java.util.Date

fun TextView.setEndDateText(date: Date?) {
    // A null date leaves whatever text the view already shows.
    if (date != null)
        text = context.getString(R.string.action_end_pattern, date.formatDayMonth())
}

fun TextView.setPriceWithSaleText(price: Double, unit: String) {
    text = context.getString(R.string.price_with_sale_text_pattern, price, unit)
}

fun TextView.setPriceTextColor(highlight: Boolean) {
    setTextColor(
        ContextCompat.getColor(
            context,
            if (highlight) R.color.razzmatazz else R.color.textColorPrimary2
        )
    )
}

fun TextView.setStrikethroughPriceText(price: Double, unit: String) {
    val text = context.getString(R.string.price_with_sale_text_pattern, price, unit)
    // The SPANNABLE buffer type makes getText return a Spannable, so the cast succeeds and the
    // strikethrough can cover the whole formatted string.
    setText(text, TextView.BufferType.SPANNABLE)
    (getText() as Spannable).setSpan(
        StrikethroughSpan(),
        0,
        text.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
}
