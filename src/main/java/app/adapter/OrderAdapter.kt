/*
 * Displays Order rows through ListAdapter, which diffs each submitted list with OrderDiffCallback
 * off the main thread and rebinds only the rows that changed. Each holder gets the itemClick
 * callback when created, and binding just passes it the current Order.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapters.OrderHolder
import gb.cydatra.model.database.dbo.Order

class OrderAdapter(
    private val itemClick: (Order) -> Unit
): ListAdapter<Order, OrderHolder>(OrderDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        return OrderHolder(parent, itemClick)
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object OrderDiffCallback: DiffUtil.ItemCallback<Order>() {
        /**
         * Rows are matched by id alone, so an order keeps its row across updates as long as its id
         * stays the same.
         */
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
            // Compares the shown fields plus the error state; any difference rebinds the row,
            // while changes to fields not listed here leave it as is.
            return oldItem.id == newItem.id && oldItem.autoReference == newItem.autoReference &&
                    oldItem.autoDescription == newItem.autoDescription && oldItem.status == newItem.status &&
                    oldItem.deliveryType == newItem.deliveryType && oldItem.shippingDate == newItem.shippingDate &&
                    oldItem.orderDate == newItem.orderDate && oldItem.orderCost == newItem.orderCost &&
                    oldItem.interval == newItem.interval && oldItem.hasError() == newItem.hasError()
        }
    }

}
