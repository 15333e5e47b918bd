/*
 * Shows one delivery time option with its interval, its cost text and an optional time-left note.
 * Clicks report the adapter position, and selection is marked on the root view.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemTimeSlotBinding
import gb.cydatra.model.pojo.DeliveryTime

class TimeSlotViewHolder(parent: ViewGroup) : ClickableViewHolder<DeliveryTime>(R.layout.item_time_slot, parent) {

    private val binding by viewBinding<ItemTimeSlotBinding>()

    override fun bind(item: DeliveryTime) {
        super.bind(item)
        binding.tvTime.text = item.timeInterval
        binding.tvDesc.text = item.deliveryCost
        // An empty leftTime hides the note, but the text is still assigned, so a recycled row
        // never keeps the previous slot's note.
        binding.tvLeftTime.visibility = if (item.leftTime.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvLeftTime.text = item.leftTime
    }

    fun setOnItemClick(selector: (Int) -> Unit) {
        itemView.setOnClickListener { selector(bindingAdapterPosition) }
    }

    fun setSelectedState(selected: Boolean) {
        binding.root.isSelected = selected
    }
}
