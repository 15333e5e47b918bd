package app.main

import android.view.LayoutInflater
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
 * count, new count), a tap on a row as its article.
 */
class ProductsAdapter(
    private val products: List<CartItem>,
    private val changeCartCountCallback: (String, Float, Float) -> Unit,
    private val productCardCallback: (String) -> Unit
) : ListAdapter<Product, ProductViewHolder>(ProductDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(
            ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { article, newCount, previousCount -> changeCartCountCallback(article, previousCount, newCount) },
            { _, _ -> },
            { productCardCallback(it.article) }
        )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        val cartItem = products.firstOrNull { it.article == item.article }
        holder.bind(if (cartItem != null) item.copy(countInCart = cartItem.count) else item, true)
    }
}
