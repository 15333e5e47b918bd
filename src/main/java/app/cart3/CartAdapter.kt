/*
 * Shows cart rows as a list of header and product rows and turns row actions into callbacks keyed
 * by article. Rows come in through submitItems and are drawn by one of two holders. The view type
 * is read from each row, and onCreateViewHolder and onBindViewHolder both depend on it. A product
 * row shows its tag, prices, sale end date and line total. It also holds a favourite checkbox, a
 * remove button and a count control. Unavailable items get an overlay and lose the checkbox and
 * the count control. A diff callback compares old and new lists.
 */
package app.cart3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.R
import gb.cydatra.databinding.ItemCartGoodsHeaderBinding
import gb.cydatra.databinding.ItemCartProductBinding
import gb.cydatra.domain.model.Cart
import app.cydatra.utils.loadImageNoCache
import app.cydatra.utils.setEndDateText
import app.cydatra.utils.setPriceTextColor
import app.cydatra.utils.setPriceWithSaleText
import app.cydatra.utils.setStrikethroughPriceText

/**
 * Each callback receives the item's article. onCountChange also gets the old and new count, and
 * onFavoriteClick gets the checkbox state.
 */
class CartAdapter(
    private val onItemClick: (String) -> Unit,
    private val onRemoveClick: (String) -> Unit,
    private val onFavoriteClick: (String, Boolean) -> Unit,
    private val onCountChange: (String, Float, Float) -> Unit,
    private val onEditorOpenListener: () -> Unit
) : ListAdapter<CartRow, RecyclerView.ViewHolder>(CartDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each row's viewType picks its holder in onCreateViewHolder:
        // Header is 0 and Product is 1.
        when (val item = getItem(position)) {
            is CartRow.Header -> (holder as HeaderViewHolder).bind(item)
            is CartRow.Product -> (holder as ProductViewHolder).bind(item.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // Type 0 makes a header holder, and any other value makes a product holder.
        return if (viewType == 0) {
            val binding =
                ItemCartGoodsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemCartProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ProductViewHolder(binding)
        }
    }

    /**
     * Shows the rows of the cart screen's state, whose list holds only cart rows.
     */
    fun submitItems(items: List<Any>) = submitList(items.filterIsInstance<CartRow>())

    override fun getItemViewType(position: Int): Int {
        // The type comes from the CartRow subclass: 0 for Header, 1 for Product.
        return getItem(position).viewType
    }

    inner class HeaderViewHolder(
        private val binding: ItemCartGoodsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CartRow.Header) {
            // item.text is a string resource id, looked up in the row's context.
            binding.title.text = binding.root.context.getString(item.text)
        }

    }

    inner class ProductViewHolder(
        private val binding: ItemCartProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Cart.Item) {
            // An empty tag hides the tag view.
            binding.tvTag.setVisibility(if (item.tag.isNotEmpty()) View.VISIBLE else View.GONE)
            binding.tvTag.text = item.tag
            binding.article.text = binding.root.context.getString(
                R.string.vendor_code_pattern,
                item.article
            )
            binding.name.text = item.name
            binding.image.loadImageNoCache(item.imageUrl)
            // With price 100.0 and priceWithSale 80.0, the old price is shown struck through and
            // the price takes its sale colour.
            val isSale = item.priceWithSale < item.price
            binding.tvOldPrice.setVisibility(if (isSale) View.VISIBLE else View.GONE)
            binding.tvOldPrice.setStrikethroughPriceText(item.price, item.unit)
            binding.tvPrice.setPriceWithSaleText(item.priceWithSale, item.unit)
            binding.tvPrice.setPriceTextColor(isSale)
            // The end-date view is shown only when a date is set, but setEndDateText is called
            // with the date even when it is null.
            binding.tvActionEnd.setVisibility(if (item.actionEndDate != null) View.VISIBLE else View.GONE)
            binding.tvActionEnd.setEndDateText(item.actionEndDate)
            // The line total is priceWithSale times count, so 2.5 at a count of 3.0 gives 7.5,
            // formatted by the item_total_price pattern.
            binding.totalPrice.text = binding.root.context.getString(
                R.string.item_total_price,
                item.priceWithSale * item.count
            )
            binding.cbFavorite.isChecked = item.isFavorite
            // An unavailable item shows the disabled overlay and hides both the favourite checkbox
            // and the count control.
            val isDisabled = !item.isAvailable
            binding.viewDisable.setVisibility(if (isDisabled) View.VISIBLE else View.GONE)
            binding.cbFavorite.setVisibility(if (isDisabled) View.GONE else View.VISIBLE)
            binding.countControl.setVisibility(if (isDisabled) View.GONE else View.VISIBLE)
            binding.root.setOnClickListener { onItemClicked(item, it) }
            // A CheckBox toggles before its click listener runs, so the state read here is the new
            // one.
            binding.cbFavorite.setOnClickListener { onFavoriteClicked(item, binding, it) }
            binding.btnRemove.setOnClickListener { onRemoveClicked(item, it) }
            // The count control is configured only for available items, since it is hidden
            // otherwise.
            if (item.isAvailable) {
                val countControl = binding.countControl
                countControl.setQuantum(item.quantum)
                countControl.setMaxValue(item.maxCount)
                countControl.setUnit(item.unit)
                countControl.setForceCount(item.count)
                // The callback receives the article together with the count before and after the
                // change.
                countControl.setCountChangeListener { oldCount, newCount ->
                    onCountChanged(item, oldCount, newCount)
                }
                countControl.setEditorOpenListener { onEditorOpened(it) }
                countControl.setOnExpandListener { onExpandChanged(it) }
            }
        }

        private fun onItemClicked(item: Cart.Item, view: View) {
            onItemClick.invoke(item.article)
        }

        private fun onFavoriteClicked(
            item: Cart.Item,
            binding: ItemCartProductBinding,
            view: View
        ) {
            onFavoriteClick.invoke(item.article, binding.cbFavorite.isChecked)
        }

        private fun onRemoveClicked(item: Cart.Item, view: View) {
            onRemoveClick.invoke(item.article)
        }

        private fun onCountChanged(item: Cart.Item, oldCount: Float, newCount: Float) {
            onCountChange(item.article, oldCount, newCount)
        }

        private fun onEditorOpened(isOpened: Boolean) {
            // Only opening the editor is reported, and closing it is ignored.
            if (isOpened) {
                onEditorOpenListener.invoke()
            }
        }

        // The expanded count control takes this view's place
        private fun onExpandChanged(isExpanded: Boolean) {
            binding.priceLayout.setVisibility(if (isExpanded) View.INVISIBLE else View.VISIBLE)
        }
    }

    private object CartDiffCallback : DiffUtil.ItemCallback<CartRow>() {
        /**
         * Rows of different subclasses are never equal. Two headers or two products are compared
         * with the data class ==.
         */
        private fun areRowsEqual(oldItem: CartRow, newItem: CartRow): Boolean {
            return if (oldItem is CartRow.Header && newItem is CartRow.Header) {
                oldItem == newItem
            } else if (oldItem is CartRow.Product && newItem is CartRow.Product) {
                oldItem == newItem
            } else {
                false
            }
        }

        private fun haveSameViewType(oldItem: CartRow, newItem: CartRow): Boolean {
            return oldItem.viewType == newItem.viewType
        }

        override fun areItemsTheSame(oldItem: CartRow, newItem: CartRow): Boolean {
            return haveSameViewType(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: CartRow, newItem: CartRow): Boolean {
            return areRowsEqual(oldItem, newItem)
        }
    }

}
