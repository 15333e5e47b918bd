/*
 * Binds a product card. Data binding gets the whole Product, then the holder sets the tag, the
 * rating, the quantity control, the favorite box and the card click. Count, favorite and click
 * events leave through the three constructor lambdas, with count and favorite keyed by article, so
 * the holder keeps no state beyond the rating format. updatePartial handles payload rebinds and
 * touches only the cart count, which leaves the listeners from the last full bind in place.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.formatToDotDecimal
import app.extensions.isTablet
import app.extensions.setGone
import app.extensions.setVisible
import app.state.UiState
import gb.cydatra.databinding.ItemProductBinding
import gb.cydatra.domain.model.Product
import gb.cydatra.ui.view.CountControlView
import java.text.DecimalFormat

class ProductViewHolder(private val binding: ItemProductBinding,
                        private val changeCount: (String, Float, Float) -> Unit,
                        private val setFavorite: (String, Boolean) -> Unit,
                        private val itemClick: (Product) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The "0.0" pattern always gives one fractional digit, so a rating of 4 is shown with a
     * trailing .0.
     */
    private val ratingFormat = DecimalFormat("0.0")

    fun bind(item: Product, canChangeCount: Boolean) {
        binding.product = item
        // An empty tag hides the label, but the text is still assigned, so a recycled card never
        // keeps the previous product's tag.
        binding.tag.visibility = if (item.tag.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tag.text = item.tag
        bindRating(item)
        // The control shows only when maxCount is positive and the caller allows editing; for
        // example, maxCount 0 hides it even when canChangeCount is true.
        if (item.maxCount > 0 && canChangeCount) {
            showCountControl(item)
        } else {
            hideCountControl()
        }
        bindFavorite(item)
        binding.root.setOnClickListener { itemClick(item) }
    }

    // Each payload is a list of change markers; only the cart count is refreshed here
    fun updatePartial(item: Product, payloads: MutableList<Any>) {
        // Every payload must be a List, or the cast throws; markers other than UiState.Empty are
        // skipped.
        payloads.asSequence()
                .flatMap { it as List<*> }
                .forEach {
                    when (it) {
                        is UiState.Empty -> {
                            binding.countControl.count = item.countInCart
                        }
                    }
                }
    }

    private fun hideCountControl() {
        binding.countControl.visibility = View.GONE
    }

    private fun showCountControl(product: Product) = binding.countControl.apply {
        visibility = View.VISIBLE
        quantum = product.quantum
        unit = product.unit
        maxValue = product.maxCount
        count = product.countInCart
        // The lambda captures the product bound here, so count changes are reported under this
        // product's article along with the new and previous counts.
        setCountChangeListener { productCount: Float, previousCount: Float -> changeCount(product.article, productCount, previousCount) }
        // While the control is expanded the price is INVISIBLE rather than GONE, so the price
        // layout keeps its space in the card.
        setOnExpandListener { isExpanded: Boolean -> binding.priceLayout.visibility = if (isExpanded) View.INVISIBLE else View.VISIBLE }
    }

    private fun bindFavorite(product: Product) {
        binding.favoriteCheckBox.isChecked = product.isFavorite
        binding.favoriteCheckBox.setOnClickListener {
            // A CheckBox toggles before its click listener runs, so this reads the new checked
            // state.
            setFavorite(product.article, binding.favoriteCheckBox.isChecked)
        }
    }

    private fun bindRating(product: Product) {
        // A rating shows only when the product has at least one review and the view is not on a
        // tablet.
        if (product.reviewsCount > 0 && !binding.root.isTablet()) {
            binding.discountView.text = ratingFormat.formatToDotDecimal(product.rating)
            binding.llRatingContent.setVisible()
        } else {
            binding.llRatingContent.setGone()
        }
    }
}
