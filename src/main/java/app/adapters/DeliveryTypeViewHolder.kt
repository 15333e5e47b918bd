/*
 * Renders one delivery type as a row with a title, a description and an icon, each looked up from
 * resources by its own when over DeliveryType. bind fills the three views from the item's context
 * and, unlike the date and time slot rows, does not call the base bind. Clicks report the adapter
 * position through setOnItemClick, and selection is shown on the root view through
 * setSelectedState.
 */
package app.adapters

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemDeliveryTypeBinding
import gb.cydatra.model.enums.DeliveryType

class DeliveryTypeViewHolder(parent: ViewGroup) : ClickableViewHolder<DeliveryType>(R.layout.item_delivery_type, parent) {

    private val binding by viewBinding<ItemDeliveryTypeBinding>()

    @StringRes
    private fun getDescriptionRes(type: DeliveryType): Int {
        // Each when lists every constant with no else, so a new DeliveryType value does not
        // compile until all three lookups handle it.
        return when (type) {
            DeliveryType.DELIVERY -> R.string.delivery_type_desc_delivery
            DeliveryType.ULTRA -> R.string.delivery_type_desc_ultra
            DeliveryType.STORE -> R.string.delivery_type_desc_pickup
            DeliveryType.UNAVAILABLE -> R.string.catalog_title
        }
    }

    @DrawableRes
    private fun getIconRes(type: DeliveryType): Int {
        return when (type) {
            DeliveryType.DELIVERY -> R.drawable.ic_delivery_home
            DeliveryType.ULTRA -> R.drawable.ic_delivery_ultra
            DeliveryType.STORE -> R.drawable.ic_delivery_store
            // UNAVAILABLE uses the same icon as STORE.
            DeliveryType.UNAVAILABLE -> R.drawable.ic_delivery_store
        }
    }

    @StringRes
    private fun getTitleRes(type: DeliveryType): Int {
        return when (type) {
            DeliveryType.DELIVERY -> R.string.delivery
            // DELIVERY and ULTRA share one title, so only the description and icon tell these two
            // rows apart.
            DeliveryType.ULTRA -> R.string.delivery
            DeliveryType.STORE -> R.string.pickup
            DeliveryType.UNAVAILABLE -> R.string.shop
        }
    }

    override fun bind(item: DeliveryType) {
        binding.tvTitle.text = itemView.context.getString(getTitleRes(item))
        binding.tvDesc.text = itemView.context.getString(getDescriptionRes(item))
        binding.ivIcon.setImageResource(getIconRes(item))
    }

    fun setOnItemClick(selector: (Int) -> Unit) {
        itemView.setOnClickListener { selector(bindingAdapterPosition) }
    }

    fun setSelectedState(selected: Boolean) {
        // Selection is set on the root view here, while DateSlotViewHolder sets it on the text
        // view.
        binding.root.isSelected = selected
    }
}
