/*
 * Shows a saved address as a row with street, city, a checkbox and an action icon. The icon
 * depends on the delivery type given at construction. Selection is reported by adapter position
 * through setSelectionListener, and the checkbox and icon visibility are set from outside via
 * their setters. The base holder receives no click callback.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import address.AddressItem
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemUserAddressBinding
import gb.cydatra.model.enums.DeliveryType

class UserAddressViewHolder(
    parent: ViewGroup,
    private val deliveryType: DeliveryType,
    private val onRemoveClick: (AddressItem) -> Unit
) : ClickableViewHolder<AddressItem>(R.layout.item_user_address, parent) {
    private val binding: ItemUserAddressBinding by viewBinding()

    override fun bind(item: AddressItem) {
        binding.tvStreet.text = item.street
        binding.tvCity.text = item.city
        with(binding.ivEdit) {
            // ULTRA and DELIVERY get the pen icon; every other delivery type gets the trash
            // basket. Both variants call the same onRemoveClick.
            setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, when (deliveryType) {
                        DeliveryType.ULTRA, DeliveryType.DELIVERY -> R.drawable.ic_edit_pen
                        else -> R.drawable.ic_trash_basket
                    }
                )
            )
            setOnClickListener { onRemoveClick.invoke(item) }
        }
    }

    fun setSelectionListener(selector: (Int) -> Unit) {
        itemView.setOnClickListener {
            // The position is read when the row is clicked, not when the listener is set, so it
            // follows moves in the adapter. It is RecyclerView.NO_POSITION if the holder is no
            // longer bound to a position.
            selector(bindingAdapterPosition)
        }
    }

    fun setEditVisible(visible: Boolean) {
        binding.ivEdit.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAddressChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }
}
