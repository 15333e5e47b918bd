/*
 * Shows strings as selectable date slots, with the first one selected at start. A click highlights
 * the slot through select and reports its position to itemClick.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DateSlotViewHolder

class StringSelectAdapter(private val list: List<String>, private val itemClick: (Int) -> Unit) :
    RecyclerView.Adapter<DateSlotViewHolder>() {
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSlotViewHolder {
        return DateSlotViewHolder(parent)
    }

    override fun onBindViewHolder(holder: DateSlotViewHolder, position: Int) {
        holder.bind(list[position])

        holder.setOnItemClick {
            select(it)
            itemClick.invoke(it)
        }

        holder.setSelectedState(selectedPosition == position)
    }

    override fun onBindViewHolder(holder: DateSlotViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.setSelectedState(payloads.last() as? Boolean ?: false)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun select(position: Int) {
        // The old row is notified with false before the field is overwritten, then the new row
        // with true; the payload overload applies both without a full rebind.
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(position, true)
        selectedPosition = position
    }
}
