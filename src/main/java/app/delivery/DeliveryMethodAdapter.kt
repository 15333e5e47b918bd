/*
 * Shows delivery types as checkable rows with one selected index. A tap moves the check by
 * redrawing just the old and new rows with Boolean payloads, then reports the tapped type to
 * itemClick.
 */
package app.delivery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.model.enums.DeliveryType

class DeliveryMethodAdapter(
    private var list: List<DeliveryType>,
    private val itemClick: (DeliveryType) -> Unit
) : RecyclerView.Adapter<DeliveryMethodViewHolder>() {

    /**
     * Starts at 0, so the first row is checked before any selection arrives.
     */
    private var selectedIndex: Int = 0

    override fun onBindViewHolder(holder: DeliveryMethodViewHolder, position: Int) {
        holder.bind(list[position])
        holder.setCheckboxVisible(list.size > 1)
        holder.setOnClickListener {
            // With a single type the checkbox is hidden and taps do nothing.
            if (list.size == 1) return@setOnClickListener
            selectItem(it)
            itemClick.invoke(list[position])
        }
        holder.setChecked(selectedIndex == position)
    }

    override fun onBindViewHolder(holder: DeliveryMethodViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // selectItem(2) with selectedIndex 0 queues false for row 0 and true for row 2.
            // Reselecting the current row queues false then true for the same row, and the last
            // payload, true, wins.
            holder.setChecked(payloads.lastOrNull() as? Boolean ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeliveryMethodViewHolder(parent)

    override fun getItemCount() = list.size

    fun selectItem(pos: Int) {
        notifyItemChanged(selectedIndex, false)
        notifyItemChanged(pos, true)
        selectedIndex = pos
    }

    fun setItems(items: List<DeliveryType>) {
        list = items
        notifyDataSetChanged()
    }
}
