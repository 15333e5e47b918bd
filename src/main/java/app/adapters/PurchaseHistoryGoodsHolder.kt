/*
 * Binds a SaleProduct from a purchase into a clickable row, passing the click callback on to
 * ClickableViewHolder.
 */
package app.adapters

import android.view.ViewGroup
import app.extensions.bindPriceLabel
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemPurchaseHistoryGoodsBinding
import gb.cydatra.model.api.response.SaleProduct

class PurchaseHistoryGoodsHolder(parent: ViewGroup, onItemClick: (SaleProduct) -> Unit) :
    ClickableViewHolder<SaleProduct>(R.layout.item_purchase_history_goods, parent, onItemClick) {

    private val binding by viewBinding(ItemPurchaseHistoryGoodsBinding::class.java)

    override fun bind(item: SaleProduct) {
        super.bind(item)
        with(binding) {
            // This sets the layout's data-binding variable, so the XML expressions fill the row.
            // Only the price tag is set in code, by bindPriceLabel.
            product = item
            item.bindPriceLabel(tvTag)
        }
    }

}
