/*
 * Pages Sale records into a list through PagingDataAdapter, which diffs the pages with
 * SaleDiffCallback. Positions that are not loaded yet can return null from getItem, and those rows
 * are left unbound.
 */
package app.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.adapters.PurchaseHolder
import gb.cydatra.model.api.response.Sale

class SaleAdapter(
    private val itemClick: (Sale) -> Unit
): PagingDataAdapter<Sale, PurchaseHolder>(SaleDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseHolder {
        return PurchaseHolder.create(parent, itemClick)
    }

    override fun onBindViewHolder(holder: PurchaseHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    object SaleDiffCallback: DiffUtil.ItemCallback<Sale>() {
        override fun areItemsTheSame(oldItem: Sale, newItem: Sale): Boolean {
            // Sales are matched by saleRef.
            return oldItem.saleRef == newItem.saleRef
        }

        override fun areContentsTheSame(oldItem: Sale, newItem: Sale): Boolean {
            // Only delivery type, count, address, delivery date and cost are compared; changes to
            // other fields keep the existing row.
            return oldItem.deliveryType == newItem.deliveryType && oldItem.count == newItem.count
                    && oldItem.address == newItem.address && oldItem.deliveryDate == newItem.deliveryDate
                    && oldItem.orderCost == newItem.orderCost
        }


    }

}
