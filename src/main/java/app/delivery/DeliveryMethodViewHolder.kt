/*
 * Row view for one DeliveryType inside DeliveryMethodAdapter. bind fills the title, description
 * and icon, choosing the ULTRA resources for DeliveryType.ULTRA and the shop resources for every
 * other type. The adapter sets checkbox state and visibility separately, so a payload update can
 * change only the check.
 */
package app.delivery

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemDeliveryMethodBinding
import gb.cydatra.model.enums.DeliveryType

class DeliveryMethodViewHolder(
    parent: ViewGroup
) : ClickableViewHolder<DeliveryType>(R.layout.item_delivery_method, parent) {

    private val binding by viewBinding(ItemDeliveryMethodBinding::class.java)

    override fun bind(item: DeliveryType) {
        binding.run {
            tvTitle.text = itemView.context.getString(getTitleRes(item))
            tvDesc.text = itemView.context.getString(getDescriptionRes(item))
            ivIcon.setImageResource(getIconRes(item))
        }
    }

    fun setChecked(isChecked: Boolean) {
        binding.run {
            cbMethod.isChecked = isChecked
        }
    }

    fun setCheckboxVisible(isVisible: Boolean) {
        binding.run {
            cbMethod.isVisible = isVisible
        }
    }

    /**
     * The selector gets bindingAdapterPosition read at tap time, not the position from bind, so it
     * follows later moves in the adapter.
     */
    fun setOnClickListener(selector: (Int) -> Unit) {
        itemView.setOnClickListener {
            selector(bindingAdapterPosition)
        }
    }

    private fun getTitleRes(type: DeliveryType): Int {
        // Any type other than ULTRA falls into else and shows as the shop method; the same holds
        // for the description and icon below.
        return when (type) {
            DeliveryType.ULTRA -> R.string.delivery_method_ultra_title
            else -> R.string.delivery_method_shop_title
        }
    }

    private fun getDescriptionRes(type: DeliveryType): Int {
        return when (type) {
            DeliveryType.ULTRA -> R.string.delivery_method_ultra_desc
            else -> R.string.delivery_method_shop_desc
        }
    }

    private fun getIconRes(type: DeliveryType): Int {
        return when (type) {
            DeliveryType.ULTRA -> R.drawable.ic_delivery_ultra
            else -> R.drawable.ic_delivery_store
        }
    }
}
