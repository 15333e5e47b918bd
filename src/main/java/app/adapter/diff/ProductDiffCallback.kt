/*
 * Tells DiffUtil that products with the same article are one row, and that the row is redrawn when
 * any field differs.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import app.state.UiState
import gb.cydatra.domain.model.Product

object ProductDiffCallback : DiffUtil.ItemCallback<Product>() {

    override fun areContentsTheSame(
        oldItem: Product,
        newItem: Product
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: Product,
        newItem: Product
    ): Boolean = oldItem.article == newItem.article

    override fun getChangePayload(
        oldItem: Product,
        newItem: Product
    ): Any? {
        val payloads = mutableListOf<Any>()
        if (oldItem.countInCart != newItem.countInCart) {
            payloads.add(UiState.Empty)
        }
        // A null result means a full rebind; when countInCart changed, the adapter instead gets a
        // one-element payload list holding UiState.Empty as a marker.
        return payloads.takeIf { it.isNotEmpty() }
    }

}
