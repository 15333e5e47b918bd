/*
 * Renders a previous address into a TextView as the street, or the city when the street is null or
 * empty, followed by the house. The view is hidden when nothing was built, and its colour depends
 * on the address code.
 */
package app.extensions

import android.view.View
import android.widget.TextView
import gb.cydatra.R
import gb.cydatra.model.database.dbo.PrevAddress

fun PrevAddress.bindAddress(textView: TextView) {
    val builder = StringBuilder()

    if (street?.isNotEmpty() == true) {
        builder.append(street)
    } else if (city?.isNotEmpty() == true) {
        builder.append(city)
    }

    if (house?.isNotEmpty() == true) {
        if (address.isNotEmpty()) {
            builder.append(", ")
        }

        builder.append(house)
    }

    textView.text = builder.toString()
    textView.visibility = if (builder.isNotEmpty()) View.VISIBLE else View.GONE
    // A code of -1 selects the secondary text colour; any other code selects primary.
    val textColor = if (code == -1) R.color.textColorSecondary else R.color.textColorPrimary2
    textView.setTextColor(textView.context.getColorCompat(textColor))
}
