/*
 * Lists delivery time slots under headers and keeps one slot selected by adapter position,
 * starting at -1 for none. Clicking a slot calls updateSelection, which posts Boolean payloads to
 * the old and new positions, so the payload overload only toggles their selected look instead of
 * rebinding them. getSelectedDeliveryTime reads the slot at the stored position. The two
 * conversion methods translate between adapter positions and a count that includes only view type
 * 0.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CouponTitleViewHolder2
import app.adapters.TimeSlotViewHolder
import gb.cydatra.model.pojo.DeliveryTime
import gb.cydatra.ui.feature.deliverytime.ListItem

class DeliveryTimeAdapter(list: List<ListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = list
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 comes from ListItem.viewType and gets a header holder; every other value
            // gets a slot holder.
            0 -> CouponTitleViewHolder2(parent)
            else -> TimeSlotViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (item) {
            is ListItem.Item -> {
                (holder as TimeSlotViewHolder).apply {
                    bind(item.item)
                    setOnItemClick { updateSelection(it) }
                    // A full rebind recomputes the highlight from selectedPosition, so a recycled
                    // holder does not keep an older highlight.
                    setSelectedState(selectedPosition == position)
                }
            }
            is ListItem.Header -> {
                (holder as CouponTitleViewHolder2).bind(item.title)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (holder as TimeSlotViewHolder).setSelectedState(payloads.last() as? Boolean ?: false)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun updateSelection(position: Int) {
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(position, true)
        // The field is stored after both notifications, so the first notification still targets
        // the previously selected row.
        selectedPosition = position
    }

    fun getSelectedDeliveryTime(): DeliveryTime? {
        // Null when nothing is selected or the selected index is not an Item.
        return (items.getOrNull(selectedPosition) as? ListItem.Item)?.item
    }

    fun setItems(newItems: List<ListItem>) {
        items = newItems
        // selectedPosition is left unchanged, so after a replacement it points at whatever item
        // now sits at that index.
        notifyDataSetChanged()
    }

    // Only items of view type 0 are counted; returns 0 when the position is not one of them
    fun listToSelectablePosition(position: Int): Int {
        var selectableIndex = 0
        // Example: for items of view types [0, 1, 0], position 2 gives 1 and position 0 gives 0.
        items.forEachIndexed { index, item ->
            if (item.viewType == 0) {
                if (index == position) {
                    return selectableIndex
                }
                selectableIndex++
            }
        }
        return 0
    }

    // Only items of view type 0 are counted; returns 0 when there is no such item
    fun selectableToListPosition(position: Int): Int {
        var selectableIndex = 0
        // Example: for items of view types [0, 1, 0], 1 gives 2 and 0 gives 0.
        items.forEachIndexed { index, item ->
            if (item.viewType == 0) {
                if (selectableIndex == position) {
                    return index
                }
                selectableIndex++
            }
        }
        return 0
    }
}
