/*
 * Binds bonus items into list rows and reports taps to the caller. The list works out changes
 * between submitted lists itself, matching items by article and redrawing a row only when its
 * Bonus is no longer equal under ==. Each bind fills the row from one Bonus. It shows a
 * struck-through old price only when the item is on sale, and hides the price when the base price
 * is zero.
 */
package app.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.databinding.ItemBonusBinding
import gb.cydatra.domain.model.Bonus
import app.cydatra.utils.loadImageWithTransform
import app.cydatra.utils.setPriceTextColor
import app.cydatra.utils.setPriceWithSaleText
import app.cydatra.utils.setStrikethroughPriceText

/**
 * onBonusClick gets the Bonus of the tapped row.
 */
class BonusListAdapter(
    private val onBonusClick: (Bonus) -> Unit
) : ListAdapter<Bonus, BonusListAdapter.BonusViewHolder>(BonusDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        val binding = ItemBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BonusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BonusViewHolder(private val binding: ItemBonusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bonus: Bonus) {

            with(binding) {
                // The listener is set again on every bind, so a reused row reports the bonus it
                // shows now.
                root.setOnClickListener { onItemClicked(bonus, it) }
                image.loadImageWithTransform(bonus.imageUrl)
                goodsName.text = bonus.name
                count.text = bonus.count.toString()
                // A sale means the sale price is below the base price. For example, price 100.0
                // and priceWithSale 80.0 show the old price and give the price its sale colour.
                val isSale = bonus.priceWithSale < bonus.price
                oldPrice.visibility = if (isSale) View.VISIBLE else View.GONE
                oldPrice.setStrikethroughPriceText(bonus.price, bonus.unit)
                // This checks the base price, not priceWithSale, so a row with price 0.0 hides its
                // price even when priceWithSale is not zero.
                price.visibility = if (bonus.price == 0.0) View.GONE else View.VISIBLE
                price.setPriceWithSaleText(bonus.priceWithSale, bonus.unit)
                price.setPriceTextColor(isSale)
            }

        }

        private fun onItemClicked(bonus: Bonus, view: View) {
            onBonusClick.invoke(bonus)
        }

    }

    /**
     * Rows with the same article count as one item. It is then redrawn only when the two Bonus
     * values differ under ==.
     */
    private object BonusDiffCallback : DiffUtil.ItemCallback<Bonus>() {
        override fun areItemsTheSame(oldItem: Bonus, newItem: Bonus): Boolean =
            haveSameArticle(oldItem, newItem)

        override fun areContentsTheSame(oldItem: Bonus, newItem: Bonus): Boolean =
            areBonusesEqual(oldItem, newItem)

        private fun areBonusesEqual(oldItem: Bonus, newItem: Bonus): Boolean =
            oldItem == newItem

        private fun haveSameArticle(oldItem: Bonus, newItem: Bonus): Boolean =
            oldItem.article == newItem.article
    }


}
