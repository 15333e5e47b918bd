/*
 * Shows one banner image through data binding and reports taps with the position handed to bind,
 * which the adapter must supply.
 */
package app.adapters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.databinding.ItemPromotionBannerBinding

class PromotionBannerViewHolder(@LayoutRes layoutId: Int,
                                parent: ViewGroup,
                                private val itemClick: (Int) -> Unit)
    : ClickableViewHolder<Int>(layoutId, parent, itemClick) {

    private val binding by viewBinding<ItemPromotionBannerBinding>()

    fun bind(image: String, position: Int) {
        binding.imageUrl = image
        binding.image.setOnClickListener {
            // The tap uses the position captured at bind time instead of reading it on click, and
            // NO_POSITION taps are dropped.
            if (position != RecyclerView.NO_POSITION) itemClick(position)
        }
    }

}
