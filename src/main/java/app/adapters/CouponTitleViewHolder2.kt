/*
 * Shows one string as the text of a coupon-title row inflated from item_coupon_title, running the
 * base bind before setting the text.
 */
package app.adapters

import android.view.ViewGroup
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemCouponTitleBinding

class CouponTitleViewHolder2(parent: ViewGroup) : ClickableViewHolder<String>(R.layout.item_coupon_title, parent) {

    private val binding by viewBinding<ItemCouponTitleBinding>()

    override fun bind(item: String) {
        super.bind(item)
        binding.text.text = item
    }
}
