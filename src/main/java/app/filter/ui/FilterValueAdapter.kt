/*
 * Shows filter values as a list of checkboxes, where each row's label and checked state come from
 * a FilterItem.Value. ListAdapter diffs each submitted list with FilterValueDiffCallback, and
 * tapping a checkbox passes that row's value to the caller's onItemClick.
 */
package app.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.databinding.ItemFilterBooleanBinding
import gb.cydatra.domain.model.FilterItem

class FilterValueAdapter(
    private val onItemClick: (FilterItem.Value) -> Unit,
) : ListAdapter<FilterItem.Value, FilterValueAdapter.FilterValueViewHolder>(FilterValueAdapter.FilterValueDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterValueViewHolder {
        val view = ItemFilterBooleanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterValueViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterValueViewHolder, position: Int) {
        val value = getItem(position)
        holder.bind(value)
    }

    inner class FilterValueViewHolder(
        private val binding: ItemFilterBooleanBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterItem.Value) {
            binding.checkbox.apply {
                text = item.name
                isChecked = item.isSelected
                // The listener is replaced on each bind, so a recycled row reports the value it
                // currently shows.
                setOnClickListener { onItemClicked(item, it) }
            }
        }

        private fun onItemClicked(item: FilterItem.Value, view: View) {
            onItemClick.invoke(item)
        }
    }

    object FilterValueDiffCallback : DiffUtil.ItemCallback<FilterItem.Value>() {
        override fun areItemsTheSame(oldItem: FilterItem.Value, newItem: FilterItem.Value): Boolean {
            // Identity uses equals on the whole value, so an unequal value is treated as a
            // different row, not an update.
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: FilterItem.Value, newItem: FilterItem.Value): Boolean {
            // Only value is compared here, so a name or isSelected change alone does not rebind a
            // row judged the same.
            return newItem.value == oldItem.value
        }
    }
}
