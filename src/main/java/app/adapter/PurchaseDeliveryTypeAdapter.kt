/*
 * Lists purchase delivery types, by default every PurchaseDeliveryType constant in declaration
 * order, with one highlighted at a time and the first selected at start. A click moves the
 * highlight with Boolean payloads and passes the clicked type to itemClick.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PurchaseTypeViewHolder
import gb.cydatra.model.enums.PurchaseDeliveryType

class PurchaseDeliveryTypeAdapter(
    private val list: Array<PurchaseDeliveryType> = PurchaseDeliveryType.values(),
    private val itemClick: (PurchaseDeliveryType) -> Unit,
) : RecyclerView.Adapter<PurchaseTypeViewHolder>() {
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseTypeViewHolder {
        return PurchaseTypeViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PurchaseTypeViewHolder, position: Int) {
        holder.bind(list[position])

        holder.setOnItemClick {
            updateSelection(it)
            itemClick.invoke(list[it])
        }

        holder.setSelectedState(selectedPosition == position)
    }

    override fun onBindViewHolder(holder: PurchaseTypeViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A payload changes only the selected look; a last payload that is not a Boolean
            // unhighlights the row.
            holder.setSelectedState(payloads.last() as? Boolean ?: false)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateSelection(position: Int) {
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(position, true)
        selectedPosition = position
    }

    fun clearSelection() {
        // This resets the highlight to the first entry, not to no selection, and does not call
        // itemClick.
        updateSelection(0)
    }
}
