/*
 * Lists stores, each with a checkbox, a name and a nested row of catalog availability chips;
 * tapping a row passes that store to onStoreClick. Stores with the same storeId count as the same
 * row, which is redrawn when any other field differs. Each holder owns its own
 * CatalogAvailabilityAdapter, set up once and refilled on every bind.
 */
package rennodex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndSpacingDecoration
import gb.cydatra.databinding.ItemStoreBinding
import gb.cydatra.domain.model.Store

class StoreAdapter(
    private val onStoreClick: (Store) -> Unit
) : ListAdapter<Store, StoreAdapter.StoreViewHolder>(StoreDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(ItemStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class StoreViewHolder(
        private val binding: ItemStoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val availabilityAdapter = CatalogAvailabilityAdapter()

        init {
            binding.catalogs.adapter = availabilityAdapter
            binding.catalogs.addItemDecoration(EndSpacingDecoration(binding.root.context))
            // Turns off item animations in the nested list, so chip changes appear at once when a
            // holder is rebound.
            binding.catalogs.itemAnimator = null
        }

        private fun onClickStore(item: Store, view: View) {
            onStoreClick(item)
        }

        fun bind(item: Store) {

            binding.storeSelected.isChecked = item.isSelected
            // While a selection is in progress, the checkbox is hidden but keeps its space
            // (INVISIBLE), and the progress indicator, otherwise GONE, is shown.
            binding.storeSelected.visibility = if (item.isSelecting) View.INVISIBLE else View.VISIBLE

            binding.progressIsSelecting.visibility = if (item.isSelecting) View.VISIBLE else View.GONE

            binding.territoryName.text = item.name

            availabilityAdapter.submitList(item.availableCatalogs)

            // Reset on each bind so the listener captures the store now held, not one from an
            // earlier bind of a recycled holder.
            binding.root.setOnClickListener { view ->
                onClickStore(item, view)
            }
        }
    }

    object StoreDiffCallback : DiffUtil.ItemCallback<Store>() {

        override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: Store, newItem: Store): Boolean =
            oldItem.storeId == newItem.storeId
    }
}
