/*
 * Fills a vendor bonus coupon row. The count is formatted with its unit through UnitFormatter, the
 * price through a string resource pattern, and the vendor name is shown as the title. The end date
 * is labelled relative to the current year, and the vendor image is loaded from its URL.
 * Formatters are created once per holder from its context and reused on every bind.
 */
package app.adapters

import android.view.ViewGroup
import app.date.DateFormatter
import app.extensions.dpToPxWithResources
import app.extensions.setRightCornerRadii
import formatting.UnitFormatter
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemCouponBinding
import gb.cydatra.model.database.dbo.Coupon
import app.cydatra.utils.ImageLoader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

class CouponViewHolder(
    parent: ViewGroup,
    itemClick: (Coupon) -> Unit
) : ClickableViewHolder<Coupon>(R.layout.item_coupon, parent, itemClick) {

    private val binding: ItemCouponBinding by viewBinding()
    private val dateHelper = DateFormatter(itemView.context)
    /**
     * Created once per holder, then reused for each bound coupon's count and unit.
     */
    private val priceFormatter = UnitFormatter.from(itemView.context)

    /**
     * The year is added to the "d MMMM" mask only when the end date's year differs from the
     * current one. This keeps same-year labels short.
     */
    private fun bindDates(coupon: Coupon) {
        val start = DateTime.now()
        val end = DateTime(dateHelper.parse(coupon.endDate))
        var mask = "d MMMM"
        if (start.year != end.year) {
            mask += " yyyy"
        }
        val dateFormat: DateFormat = SimpleDateFormat(mask, Locale.getDefault())
        val endLabel = dateFormat.format(end.toDate())
        binding.end.text = endLabel
    }

    override fun bind(item: Coupon) {
        super.bind(item)

        binding.ivBackground.setRightCornerRadii(20.dpToPxWithResources(itemView.resources).toFloat())
        // The count is converted to Float before formatting, with the coupon's own unit passed
        // alongside.
        binding.count.text = priceFormatter.format(item.bonusVendorCount.toFloat(), item.bonusVendorUnit)
        // bonusVendorPrice is inserted into the total_with_unit_pattern resource, which supplies
        // the surrounding text and unit.
        binding.price.text = itemView.context.getString(R.string.total_with_unit_pattern, item.bonusVendorPrice)
        binding.title.text = item.bonusVendorName

        bindDates(item)
        // ImageLoader fetches the vendor image into the row's image view from bonusVendorURL.
        ImageLoader.loadImageSimple(binding.image, item.bonusVendorURL)
    }
}
