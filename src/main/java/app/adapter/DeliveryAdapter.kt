/*
 * Shows addresses as a single-select list. Tapping a row calls setSelectedPosition, which sends
 * Boolean payloads so that only the checked state is rebound, and then passes the address to
 * onItemClick. selectedPosition is the only state the adapter keeps, and it starts at NO_POSITION,
 * so no row is checked at first.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.UserAddressViewHolder
import address.AddressItem
import gb.cydatra.model.enums.DeliveryType

class DeliveryAdapter(
    val items: MutableList<AddressItem>,
    private val deliveryType: DeliveryType,
    private val onItemClick: (AddressItem) -> Unit,
    private val onRemoveClick: (AddressItem) -> Unit
) :
    RecyclerView.Adapter<UserAddressViewHolder>() {

    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserAddressViewHolder(parent, deliveryType, onRemoveClick)

    override fun onBindViewHolder(holder: UserAddressViewHolder, position: Int) {

        holder.bind(items[position])
        holder.setSelectionListener {
            setSelectedPosition(it)
            onItemClick(items[it])
        }
        holder.setAddressChecked(selectedPosition == position)
        // With ULTRA or DELIVERY and only one address, hideButton is true and the edit control is
        // hidden.
        val hideButton = items.size <= 1 && (deliveryType == DeliveryType.ULTRA || deliveryType == DeliveryType.DELIVERY)

        holder.setEditVisible(!hideButton)
    }

    // Обработка частичного обновления
    override fun onBindViewHolder(
        holder: UserAddressViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the latest payload counts, and a payload that is not a Boolean unchecks the
            // row.
            val partialPayload = payloads.last() as? Boolean
            holder.setAddressChecked(checked = partialPayload ?: false)
        }
    }

    override fun getItemCount() = items.size

    fun setSelectedPosition(position: Int) {
        // The old row is sent false before the new row is sent true. If the same row is tapped
        // again it gets false and then true, so last() is true and the row stays checked.
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(position, true)
        selectedPosition = position
    }
}
