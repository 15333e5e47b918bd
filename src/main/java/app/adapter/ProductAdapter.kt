/*
 * Shows products through ListAdapter and ProductDiffCallback, where a null item, if present, is
 * treated as a loading placeholder. getItemViewType maps null to LOADING and non-null to ITEM, and
 * onCreateViewHolder inflates a progress or product row to match. Both bind paths skip null items,
 * so progress rows are never cast. Payload updates go to updatePartial instead of a full bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ProductDiffCallback
import app.adapters.ProductViewHolder
import app.adapters.ProgressBindingHolder
import gb.cydatra.databinding.ItemProductBinding
import gb.cydatra.databinding.ItemProgressBinding
import gb.cydatra.domain.model.Product

class ProductAdapter(
    private val changeCount: (String, Float, Float) -> Unit,
    private val setFavorite: (String, Boolean) -> Unit,
    private val itemClick: (Product) -> Unit
)
    : ListAdapter<Product, RecyclerView.ViewHolder>(ProductDiffCallback)
{

    companion object {
        private const val ITEM = 1
        private const val LOADING = 0
    }

    /**
     * Read only when a row binds, so changing it affects only rows bound afterwards.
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
            val bind = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductViewHolder(bind, changeCount, setFavorite, itemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null positions hold progress rows, which need no binding; the cast relies on
        // getItemViewType giving every non-null item a ProductViewHolder.
        getItem(position)?.let {
            (holder as ProductViewHolder).bind(it, showFavoriteIcon)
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
                (holder as ProductViewHolder).updatePartial(it, payloads)
            }
        }
    }

    fun setShowFavoriteIcon(value: Boolean) {
        showFavoriteIcon = value
    }

}
