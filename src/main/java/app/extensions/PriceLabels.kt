/*
 * Picks a sale product's badge (a ruble discount, a percent discount or the short bestseller
 * label) and hides the view when none applies; also rounds a float to the nearest half.
 */
package app.extensions

import android.widget.TextView
import gb.cydatra.R
import gb.cydatra.model.api.response.SaleProduct
import java.util.Locale

fun SaleProduct.bindPriceLabel(view: TextView?) {
    if (view == null) return
    val label: String? = when {
        // If either price is missing, no label is shown, even for bestsellers. A sale price that
        // is not lower falls through to the bestseller check.
        priceWithSale == null || price == null -> null
        priceWithSale!! < price!! -> {
            if (isSaleInRub == true) {
                val saleAmount = CountConverter.toCount(sale)
                // A discount whose integer part is not positive gives null, so the view is hidden
                // rather than showing zero.
                saleAmount.toInt().takeIf { it > 0 }?.let { view.resources.getString(R.string.product_view_sale, it.toString()) }
            } else {
                val percent = CountConverter.toCount(sale) / price!! * 100
                percent.toInt().takeIf { it > 0 }?.let { String.format(Locale.getDefault(), "-%d%%", it) }
            }
        }

        bestseller -> view.context.getString(R.string.bestseller_short)
        else -> null
    }

    if (label != null) {
        view.setVisible()
        view.text = label
    } else {
        view.setGone()
    }
}

/**
 * Example: 3.2 gives 3.0, 3.3 gives 3.5 and 3.8 gives 4.0. A negative value with a fraction has a
 * negative fractional part and returns 0.0.
 */
fun roundToHalf(value: Float): Float {
    val integerPart = value.toInt()
    val fractionalPart = value - integerPart

    return when {
        fractionalPart in 0.0f..0.25f -> integerPart.toFloat()
        fractionalPart > 0.25f && fractionalPart <= 0.75f -> integerPart + 0.5f
        fractionalPart > 0.75f && fractionalPart <= 1.0f -> integerPart + 1.0f
        else -> 0.0f
    }
}
