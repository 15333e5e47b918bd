/*
 * Shows products in grid cells through ListAdapter and ProductDiffCallback, where a null item, if
 * present, is treated as a loading placeholder. getItemViewType maps null to LOADING and non-null
 * to ITEM, and onCreateViewHolder inflates a progress or grid cell to match. Both bind paths skip
 * null items before casting. Payload updates go to bindPayloads instead of a full bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ProductDiffCallback
import app.adapters.ProductGridViewHolder
import app.adapters.ProgressBindingHolder
import gb.cydatra.databinding.ItemProductGridBinding
import gb.cydatra.databinding.ItemProgressBinding
import gb.cydatra.domain.model.Product

class ProductGridAdapter(
     private val changeCount: (String, Float, Float) -> Unit,
     private val itemClick: (Product) -> Unit
)
               : ListAdapter<Product, RecyclerView.ViewHolder>(ProductDiffCallback) {

    companion object {
        private const val ITEM = 1
        private const val LOADING = 0
    }

    /**
     * Read only when a cell binds, so changing it affects only cells bound afterwards.
     */
    private var showFavoriteIcon: Boolean = true

    override fun getItemViewType(position: Int): Int {
        val offer = getItem(position)
        return if (offer != null) {
            ITEM
        } else {
            LOADING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == LOADING) {
            val bind = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProgressBindingHolder(bind)
        } else {
            val bind = ItemProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductGridViewHolder(bind, changeCount, itemClick)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null positions hold progress cells, which need no binding; the cast relies on
        // getItemViewType giving every non-null item a ProductGridViewHolder.
        getItem(position)?.let {
            (holder as ProductGridViewHolder).bind(it, showFavoriteIcon)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
        else {
            getItem(position)?.let {
                (holder as ProductGridViewHolder).bindPayloads(it, payloads)
            }
        }
    }

    fun setShowFavoriteIcon(value: Boolean) {
        showFavoriteIcon = value
    }

}
