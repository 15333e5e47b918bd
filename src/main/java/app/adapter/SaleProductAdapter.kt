/*
 * Lists the products of a sale from a mutable list that replaceItems refills in place.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PurchaseHistoryGoodsHolder
import gb.cydatra.model.api.response.SaleProduct

class SaleProductAdapter(
    private var list: MutableList<SaleProduct>,
    private val onItemClick: (SaleProduct) -> Unit
): RecyclerView.Adapter<PurchaseHistoryGoodsHolder>() {

    override fun onBindViewHolder(holder: PurchaseHistoryGoodsHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseHistoryGoodsHolder {
        return PurchaseHistoryGoodsHolder(parent, onItemClick)
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too;
     * every row is then redrawn without a diff.
     */
    fun replaceItems(newList: List<SaleProduct>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int  = list.size
}
