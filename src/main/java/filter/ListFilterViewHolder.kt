/*
 * Shows a multi-value filter as a title plus a subtitle that sums up the selected values. Row taps
 * and clear-button taps go to separate callbacks, each with the bound item.
 */
package filter

import androidx.recyclerview.widget.RecyclerView
import app.extensions.getColorCompat
import gb.cydatra.R
import gb.cydatra.databinding.ItemFilterListBinding
import gb.cydatra.domain.model.FilterItem
import android.view.View

class ListFilterViewHolder(
    private val binding: ItemFilterListBinding,
    private val itemClick: (FilterItem) -> Unit,
    private val resetClick: (FilterItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root), FilterBinder {

    override fun bind(item: FilterItem) {
        val selectedValues = item.values.filter { it.isSelected }
        // When any value is selected, the subtitle uses the razzmatazz colour. When none is, it
        // uses the secondary colour and a placeholder string picked by isFeminine.
        val description = if (selectedValues.isNotEmpty()) {
            binding.tvSubtitle.setTextColor(binding.root.context.getColorCompat(R.color.razzmatazz))
            // With selected values A, B and C, the subtitle becomes "A " followed by the
            // and_n_more template formatted with 2.
            if (selectedValues.size > 1) {
                val template = binding.root.context.getString(R.string.and_n_more)
                val firstName = selectedValues[0].name
                firstName + " " + String.format(template, selectedValues.size - 1)
            } else {
                // Exactly one value is selected on this branch, so joinToString yields just its
                // name.
                selectedValues.joinToString { it.name }
            }
        } else {
            binding.tvSubtitle.setTextColor(binding.root.context.getColorCompat(R.color.textColorSecondary2))
            binding.root.context.getString(
                if (item.isFeminine) {
                    R.string.unselected_female
                } else {
                    R.string.unselected_male
                }
            )
        }

        binding.tvTitle.text = item.name
        binding.tvSubtitle.text = description

        // Both listeners capture the item from this bind call, which keeps a recycled row from
        // reporting a stale item.
        binding.root.setOnClickListener { onItemClick(item, it) }
        binding.ivClear.setOnClickListener { onResetClick(item, it) }
    }

    private fun onItemClick(item: FilterItem, view: View) = itemClick.invoke(item)
    private fun onResetClick(item: FilterItem, view: View) = resetClick.invoke(item)
}
