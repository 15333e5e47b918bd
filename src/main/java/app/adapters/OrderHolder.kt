/*
 * Binds a stored Order into an order-list row, and passes the click callback on to
 * ClickableViewHolder. bind turns the order's raw delivery value into a DeliveryType once. It then
 * uses that type twice: to pick the row's icon and to choose between pickup and delivery wording
 * for the interval and method labels.
 */
package app.adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemOrderBinding
import gb.cydatra.model.database.dbo.Order
import gb.cydatra.model.enums.DeliveryType

class OrderHolder(parent: ViewGroup, itemClick: (Order) -> Unit) :
    ClickableViewHolder<Order>(R.layout.item_order, parent, itemClick) {

    private val binding by viewBinding(ItemOrderBinding::class.java)

    override fun bind(item: Order) {
        super.bind(item)
        val type = DeliveryType.fromValue(item.deliveryType)
        binding.apply {
            // The cost goes into the ruble format string as its plain toString text, with no
            // locale number formatting.
            tvCost.text = root.context.getString(R.string.ruble, item.orderCost.toString())
            tvIntervalDesc.text = item.interval
            tvStatus.text = item.status

            // ULTRA and DELIVERY each have their own icon. Every other type, STORE included, falls
            // back to the store icon.
            val icon = when (type) {
                DeliveryType.ULTRA -> R.drawable.ic_delivery_ultra
                DeliveryType.DELIVERY -> R.drawable.ic_delivery_home
                else -> R.drawable.ic_delivery_store
            }
            ivDelivery.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    icon
                )
            )

            // Only STORE gets the pickup labels. ULTRA, DELIVERY and any other type show the
            // delivery interval label, the auto label and the order's autoDescription.
            if (type == DeliveryType.STORE) {
                tvInterval.text = root.context.getString(R.string.pickup_interval)
                tvDelivery.text = root.context.getString(R.string.delivery_methods)
                tvDeliveryDesc.text = root.context.getString(R.string.pickup)
            } else {
                tvInterval.text = root.context.getString(R.string.delivery_interval)
                tvDelivery.text = root.context.getString(R.string.auto)
                tvDeliveryDesc.text = item.autoDescription
            }

        }
    }
}
