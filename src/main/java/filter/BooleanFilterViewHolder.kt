/*
 * Binds a filter item to a checkbox that shows the item's name and selected state, and passes the
 * item to the callback when the checkbox is tapped.
 */
package filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.databinding.ItemFilterBooleanBinding
import gb.cydatra.domain.model.FilterItem

class BooleanFilterViewHolder(
    private val binding: ItemFilterBooleanBinding,
    private val itemClick: (FilterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root), FilterBinder {

    override fun bind(item: FilterItem) {
        binding.apply {
            checkbox.text = item.name
            checkbox.isChecked = item.isSelected
            // The listener is replaced on every bind, so a recycled row reports only the item it
            // last showed.
            checkbox.setOnClickListener { onItemClick(item, it) }
        }
    }

    private fun onItemClick(item: FilterItem, view: View) = itemClick.invoke(item)
}
