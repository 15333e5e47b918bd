/*
 * Fills a game coupon row with its title, description and validity period. Both the start and end
 * strings are parsed by DateFormatter, wrapped as Joda DateTime values and rendered together by
 * formatRange into tvEnd. The click callback goes to the base holder unchanged.
 */
package app.adapters

import android.view.ViewGroup
import app.date.DateFormatter
import app.date.formatRange
import app.extensions.dpToPxWithResources
import app.extensions.setRightCornerRadii
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemCouponGameBinding
import gb.cydatra.model.database.dbo.Coupon
import org.joda.time.DateTime

class CouponGameViewHolder(
    parent: ViewGroup,
    itemClick: (Coupon) -> Unit
) : ClickableViewHolder<Coupon>(R.layout.item_coupon_game, parent, itemClick) {

    private val binding: ItemCouponGameBinding by viewBinding()
    private val dateHelper = DateFormatter(itemView.context)

    /**
     * Start and end both come from the coupon, so the label shows the whole validity period rather
     * than counting from today.
     */
    private fun bindDates(coupon: Coupon) {
        val start = DateTime(dateHelper.parse(coupon.startDate))
        val end = DateTime(dateHelper.parse(coupon.endDate))

        val ctx = itemView.context

        binding.tvEnd.text = formatRange(ctx, start, end)
    }

    override fun bind(item: Coupon) {
        super.bind(item)

        // Rounds only the background's right corners by 20 dp, converted to pixels with this
        // view's resources.
        binding.ivBackground.setRightCornerRadii(20.dpToPxWithResources(itemView.resources).toFloat())
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.description

        bindDates(item)
    }
}
