/*
 * set computes the difference against a snapshot of the old rows, swaps the rows in place, then
 * replays the difference to the FastAdapter. Positions are shifted by the rows of the adapters
 * ordered before this one. calculateDiff runs on the calling thread, so a long list costs that
 * thread the comparison time.
 */
package diffutil

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.diff.DiffCallback
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Replaces an ItemAdapter's rows by a new list and tells its FastAdapter only what changed, as the
 * callback compares old and new rows.
 */
object ListDiffer {

    /** Does nothing for a null adapter. Returns the adapter. */
    @JvmStatic
    fun <Item : IItem<*, *>> set(
        adapter: ItemAdapter<Item>?,
        items: List<Item>,
        callback: DiffCallback,
        detectMoves: Boolean
    ): ItemAdapter<Item>? {
        // Nothing is computed or changed for a null adapter.
        if (adapter == null) return null
        // A copy is needed because dispatchUpdatesTo asks the callback for change payloads after
        // the live list has been cleared and refilled.
        val oldItems = adapter.adapterItems.toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = items.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areItemsTheSame(oldItems[oldPosition], items[newPosition])

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areContentsTheSame(oldItems[oldPosition], items[newPosition])

            override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? =
                callback.getChangePayload(oldItems[oldPosition], oldPosition, items[newPosition], newPosition)
        }, detectMoves)

        // The new rows' view types are registered before the rows are shown.
        adapter.mapPossibleTypes(items)
        val current = adapter.adapterItems
        // The adapter's own list is changed with no notification; the dispatch below sends them
        // all.
        current.clear()
        current.addAll(items)

        val fastAdapter = adapter.fastAdapter
        // If adapters before this one show 3 rows, a change at local position 2 is notified at 5.
        val offset = fastAdapter.getPreItemCountByOrder(adapter.order)
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) =
                fastAdapter.notifyAdapterItemRangeInserted(offset + position, count)

            override fun onRemoved(position: Int, count: Int) =
                fastAdapter.notifyAdapterItemRangeRemoved(offset + position, count)

            override fun onMoved(fromPosition: Int, toPosition: Int) =
                fastAdapter.notifyAdapterItemMoved(offset + fromPosition, offset + toPosition)

            override fun onChanged(position: Int, count: Int, payload: Any?) =
                fastAdapter.notifyAdapterItemRangeChanged(offset + position, count, payload)
        })
        // The same adapter is returned, for chaining.
        return adapter
    }
}
