/*
 * Shows search history entries in a RecyclerView list and reports taps through two callbacks.
 * Tapping the text passes the entry's name to queryClick, and tapping close passes its id to
 * deleteClick. List updates go through ListAdapter diffing, which matches entries by id and
 * compares them by equality.
 */
package search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.databinding.ItemSearchHistoryBinding
import gb.cydatra.domain.model.search.SearchHistoryItem

class SearchHistoryAdapter(
    private val queryClick: (String) -> Unit,
    private val deleteClick: (String) -> Unit
) : ListAdapter<SearchHistoryItem, SearchHistoryAdapter.SearchHistoryViewHolder>(SearchHistoryDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val itemBinding = ItemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchHistoryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        // getItem reads from the most recently submitted and diffed list.
        holder.bind(getItem(position))
    }

    inner class SearchHistoryViewHolder(private val binding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchHistoryItem) {
            binding.searchQuery.text = item.name
            // Listeners are replaced on every bind, so a recycled holder never reports its
            // previous item.
            binding.searchQuery.setOnClickListener { queryClick(item.name) }
            binding.close.setOnClickListener { deleteClick(item.id) }
        }
    }

    private object SearchHistoryDiffCallback : DiffUtil.ItemCallback<SearchHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: SearchHistoryItem,
            newItem: SearchHistoryItem
        ): Boolean {
            // The same id means the same row even if its name changed; areContentsTheSame then
            // decides whether the row is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchHistoryItem,
            newItem: SearchHistoryItem
        ): Boolean {
            // Relies on SearchHistoryItem's equals; if that compares identity, every new instance
            // counts as changed and is rebound.
            return oldItem == newItem
        }
    }
}
