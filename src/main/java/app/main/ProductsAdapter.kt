package app.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.adapter.diff.ProductDiffCallback
import app.adapters.ProductViewHolder
import gb.cydatra.databinding.ItemProductBinding
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.Product

/**
 * The special-offer products of the main page. A product that stands in [products] (the cart when
 * the adapter was made) shows the cart's count; count changes are reported as (article, current
 * count, new count), a tap on a row as its article. The catalog's promotions use the second
 * constructor: no cart snapshot, the cart button and the favourite icon as its state says.
 */
class ProductsAdapter(
    private val products: List<CartItem>,
    private val changeCartCountCallback: (String, Float, Float) -> Unit,
    private val productCardCallback: (String) -> Unit,
    private val isCartBtnVisible: Boolean = true,
    private val isShowFavoriteIcon: Boolean = true,
    private val favoriteCallback: (String, Boolean) -> Unit = { _, _ -> }
) : ListAdapter<Product, ProductViewHolder>(ProductDiffCallback) {

    constructor(
        isCartBtnVisible: Boolean,
        isShowFavoriteIcon: Boolean,
        onCountChanged: (String, Float, Float) -> Unit,
        onFavoriteClick: (String, Boolean) -> Unit,
        onRepeatClick: (String) -> Unit,
    ) : this(emptyList(), onCountChanged, onRepeatClick, isCartBtnVisible, isShowFavoriteIcon, onFavoriteClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.favoriteCheckBox.visibility = if (isShowFavoriteIcon) View.VISIBLE else View.GONE
        return ProductViewHolder(
            binding,
            // The count control reports (old count, new count), and the holder hands them on in that order.
            { article, previousCount, newCount -> changeCartCountCallback(article, previousCount, newCount) },
            favoriteCallback,
            { productCardCallback(it.article) }
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        val cartItem = products.firstOrNull { it.article == item.article }
        holder.bind(if (cartItem != null) item.copy(countInCart = cartItem.count) else item, isCartBtnVisible)
    }
}
