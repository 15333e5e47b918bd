/*
 * Shows a plain string as a section header row from item_coupon_title. The base holder is built
 * without a click callback, and the text is set after the base bind.
 */
package app.adapters

import android.view.ViewGroup
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemCouponTitleBinding

class CouponTitleViewHolder(
    parent: ViewGroup
) : ClickableViewHolder<String>(R.layout.item_coupon_title, parent) {

    private val binding: ItemCouponTitleBinding by viewBinding()

    override fun bind(item: String) {
        super.bind(item)
        binding.text.text = item
    }
}
