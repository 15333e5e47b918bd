/*
 * Formats coupon data for display as a discount string and a partly colored title line.
 */
package app.coupon

import android.text.SpannableStringBuilder
import androidx.core.text.color
import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.model.database.dbo.CouponTitle

/**
 * Percentage coupons get a percent sign and all others get the currency symbol, so a value of 10
 * yields "10%" or 10 followed by that symbol.
 */
fun Coupon.formatDiscount(): String = when {
    isPercentageDiscount -> "${discountValue}%"
    else -> "${discountValue}$CURRENCY_SYMBOL"
}

/**
 * Each title is followed by a space, and trim removes the one after the last title, so titles a
 * and b give "a b". An empty list gives an empty sequence.
 */
fun List<CouponTitle>.buildTitles(mainTextColor: Int): CharSequence = SpannableStringBuilder().apply {
    for (title in this@buildTitles) {
        if (title.isColored) {
            color(mainTextColor) { append(title.text) }
        } else {
            append(title.text)
        }
        append(" ")
    }
}.trim()

private const val CURRENCY_SYMBOL = "\u20bd"
