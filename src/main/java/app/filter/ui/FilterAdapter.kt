/*
 * Shows filter rows in a RecyclerView and picks one of two row layouts for each item.
 * getItemViewType maps each item's filterType to a view-type code. onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder passes the item to that holder through
 * FilterBinder. The two click callbacks go straight into the holders, and the boolean holder
 * receives only itemClick. ListAdapter computes list changes with FilterItemDiffCallback.
 */
package app.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.databinding.ItemFilterBooleanBinding
import gb.cydatra.databinding.ItemFilterListBinding
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.FilterType
import filter.BooleanFilterViewHolder
import filter.FilterBinder
import filter.ListFilterViewHolder

class FilterAdapter(
    private val itemClick: (FilterItem) -> Unit,
    private val resetClick: (FilterItem) -> Unit
) : ListAdapter<FilterItem, RecyclerView.ViewHolder>(FilterItemDiffCallback) {

    /**
     * getItemViewType and onCreateViewHolder must use the same two codes; a code returned by one
     * but not handled by the other ends in IllegalStateException.
     */
    companion object {
        private const val TYPE_LIST = 0
        private const val TYPE_BOOLEAN = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LIST -> {
                ListFilterViewHolder(
                    binding = ItemFilterListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    itemClick = itemClick,
                    resetClick = resetClick
                )
            }
            TYPE_BOOLEAN -> {
                BooleanFilterViewHolder(
                    binding = ItemFilterBooleanBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    itemClick = itemClick
                )
            }
            else -> throw IllegalStateException("Unknown filter item")
        }
    }

    /**
     * The cast holds only while every holder built in onCreateViewHolder implements
     * FilterBinder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterBinder).bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).filterType) {
            FilterType.LIST -> TYPE_LIST
            FilterType.BOOLEAN -> TYPE_BOOLEAN
            else -> throw IllegalStateException("Unknown filter item")
        }
    }

    /**
     * Rows are matched by id, and a matched row is redrawn only when the whole item is unequal. So
     * an item that keeps its id but changes other fields is updated in place rather than removed
     * and inserted again.
     */
    object FilterItemDiffCallback : DiffUtil.ItemCallback<FilterItem>() {
        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean =
            newItem == oldItem

        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean =
            newItem.id == oldItem.id
    }
}
