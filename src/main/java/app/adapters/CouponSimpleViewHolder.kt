/*
 * Fills a simple coupon row with the coupon's end date, a discount label painted with a horizontal
 * colour gradient, and titles styled with an accent colour. bind runs these steps in order. The
 * gradient is measured from the discount text, so it must be applied after that text is set.
 */
package app.adapters

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import android.view.ViewGroup
import app.coupon.buildTitles
import app.coupon.formatDiscount
import app.date.DateFormatter
import app.extensions.dpToPxWithResources
import app.extensions.getColorCompat
import app.extensions.setRightCornerRadii
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemCouponSimpleBinding
import gb.cydatra.model.database.dbo.Coupon
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

class CouponSimpleViewHolder(
    parent: ViewGroup,
    itemClick: (Coupon) -> Unit
) : ClickableViewHolder<Coupon>(R.layout.item_coupon_simple, parent, itemClick) {

    private val binding: ItemCouponSimpleBinding by viewBinding()
    private val dateHelper = DateFormatter(itemView.context)

    /**
     * Resolved on first access and then reused for every later bind of this holder, so the colour
     * lookup happens at most once.
     */
    private val accentColorLazy = lazy { itemView.context.getColorCompat(R.color.purple) }

    /**
     * The gradient runs along the x axis from 0 to the measured width of the current text. That
     * stretches the five colours (stops at 0, 0.32, 0.6, 0.8 and 1) across the text exactly once,
     * and REPEAT tiles them past that width. Both y values are the text size, so the gradient is
     * flat vertically.
     */
    private fun applyGradient(view: TextView) {
        val textWidth = view.paint.measureText(view.text.toString())

        val gradient = LinearGradient(
            0f,
            view.textSize,
            textWidth,
            view.textSize,
            intArrayOf(
                Color.parseColor("#735BD3"),
                Color.parseColor("#0198DA"),
                Color.parseColor("#1BC9B3"),
                Color.parseColor("#28E1A0"),
                Color.parseColor("#02E3E6")
            ),
            floatArrayOf(0f, 0.32f, 0.6f, 0.8f, 1f),
            Shader.TileMode.REPEAT
        )

        view.paint.shader = gradient
    }

    /**
     * Measures from the current time rather than from the coupon's start. The year is appended
     * only when the end falls in a different calendar year from now. An end later this year shows
     * as day plus month name; one in the next year also shows the year. Month names follow the
     * device's default locale.
     */
    private fun bindDates(coupon: Coupon) {
        val start = DateTime.now()
        val end = DateTime(dateHelper.parse(coupon.endDate))
        var mask = "d MMMM"
        if (start.year != end.year) {
            mask += " yyyy"
        }
        val dateFormat: DateFormat = SimpleDateFormat(mask, Locale.getDefault())
        binding.tvDesc.text = dateFormat.format(end.toDate())
    }

    override fun bind(item: Coupon) {
        super.bind(item)

        binding.ivBackground.setRightCornerRadii(20.dpToPxWithResources(itemView.resources).toFloat())

        bindDates(item)

        // Sets the discount text first and then applies the gradient to it, because applyGradient
        // reads the text to size the shader.
        item.formatDiscount().also { discountText ->
            binding.tvDiscount.text = discountText
        }.also { applyGradient(binding.tvDiscount) }

        // The accent colour is passed into buildTitles for styling the combined coupon titles.
        binding.tvTitle.text = item.couponTitles.buildTitles(
            accentColorLazy.value
        )
    }
}
