/*
 * Shows sorting options as a list whose row root view displays each option's name, and reports a
 * tapped option through the itemClick lambda given to the constructor. ListAdapter diffs each
 * submitted list with SortingDiffCallback, which uses equality for both identity and content, so
 * an option changed in any field counts as a removed row plus a new one.
 */
package sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.databinding.ItemSortingBinding
import gb.cydatra.domain.model.SortingItem

class SortingAdapter(
    private val itemClick: (item: SortingItem) -> Unit
) : ListAdapter<SortingItem, SortingAdapter.SortingViewHolder>(
    SortingDiffCallback
) {
    /**
     * attachToRoot is false because RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder =
        SortingViewHolder(
            ItemSortingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) =
        holder.bind(getItem(position))

    object SortingDiffCallback : DiffUtil.ItemCallback<SortingItem>() {
        override fun areItemsTheSame(oldItem: SortingItem, newItem: SortingItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SortingItem, newItem: SortingItem): Boolean =
            oldItem == newItem
    }

    inner class SortingViewHolder(private val binding: ItemSortingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SortingItem) {
            // The root view itself takes the text, and the click listener is reset on every bind
            // so a recycled holder reports its current item.
            binding.root.apply {
                text = item.name
                setOnClickListener { onItemClicked(item) }
            }
        }

        private fun onItemClicked(item: SortingItem) {
            itemClick(item)
        }
    }
}
