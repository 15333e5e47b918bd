/*
 * Shows delivery types as cards, two across the screen, with one card selected at a time, starting
 * with the first. A click moves the highlight with updateSelection's Boolean payloads and then
 * reports the type to onItemClick. setItems swaps the list without resetting the selection.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DeliveryTypeViewHolder
import app.extensions.dpToPxWithResources
import gb.cydatra.model.enums.DeliveryType

class DeliveryTypeAdapter(list: List<DeliveryType>) :
    RecyclerView.Adapter<DeliveryTypeViewHolder>() {
    private var items = list
    var onItemClick: ((DeliveryType) -> Unit)? = null

    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryTypeViewHolder {
        return DeliveryTypeViewHolder(parent).apply {
            // The screen width minus 40.dpToPxWithResources(...) is halved; if that call gives 120
            // on a 1080-pixel-wide screen, each card is 480 pixels wide.
            val itemWidth = (itemView.resources.displayMetrics.widthPixels -
                    40.dpToPxWithResources(itemView.resources)) / 2
            itemView.layoutParams = itemView.layoutParams.apply {
                width = itemWidth
            }
        }
    }

    override fun onBindViewHolder(holder: DeliveryTypeViewHolder, position: Int) {
        holder.bind(items[position])

        holder.setOnItemClick {
            updateSelection(it)
            // The type is looked up by the position captured at bind time, while the highlight
            // uses the position the holder passes in.
            onItemClick?.invoke(items[position])
        }

        holder.setSelectedState(selectedPosition == position)
    }

    override fun onBindViewHolder(
        holder: DeliveryTypeViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.setSelectedState(payloads.last() as? Boolean ?: false)
            (payloads.last() as? DeliveryType)?.let { holder.bind(it) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateSelection(position: Int) {
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(position, true)
        selectedPosition = position
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<DeliveryType>) {
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }
}
