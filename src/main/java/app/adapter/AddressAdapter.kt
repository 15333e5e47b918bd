package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.AddressItem
import app.adapters.UserAddressViewHolder
import gb.cydatra.model.enums.DeliveryType

/**
 * The saved addresses (or pickup stores) with one of them checked. A row tap checks that row and
 * hands its item to onSelect; the row's edit/remove icon hands its item to onEdit.
 */
class AddressAdapter(
    val items: List<AddressItem>,
    private val deliveryType: DeliveryType,
    private val onSelect: (AddressItem) -> Unit,
    private val onEdit: (AddressItem) -> Unit
) : RecyclerView.Adapter<UserAddressViewHolder>() {

    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAddressViewHolder {
        return UserAddressViewHolder(parent, deliveryType, onEdit).apply {
            setSelectionListener { position ->
                if (position != RecyclerView.NO_POSITION) {
                    select(position)
                    onSelect(items[position])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: UserAddressViewHolder, position: Int) {
        holder.bind(items[position])
        holder.setAddressChecked(position == selectedPosition)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Checks the row at position and unchecks the one checked before.
     */
    fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }
}
