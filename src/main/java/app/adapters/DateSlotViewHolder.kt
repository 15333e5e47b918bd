/*
 * Shows one date label in a date-slot row; the owner handles clicks through setOnItemClick, which
 * reports the row position, and marks the chosen row with setSelectedState.
 */
package app.adapters

import android.view.ViewGroup
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemDateSlotBinding

class DateSlotViewHolder(parent: ViewGroup) : ClickableViewHolder<String>(R.layout.item_date_slot, parent) {

    private val binding by viewBinding<ItemDateSlotBinding>()

    override fun bind(item: String) {
        super.bind(item)
        binding.text.text = item
    }

    fun setOnItemClick(selector: (Int) -> Unit) {
        // The position is read when the click happens, not when the row is bound, so it stays
        // current after the list moves items.
        itemView.setOnClickListener { selector(bindingAdapterPosition) }
    }

    fun setSelectedState(selected: Boolean) {
        binding.text.isSelected = selected
    }

}
