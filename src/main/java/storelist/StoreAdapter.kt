/*
 * Shows stores in a RecyclerView, inflating one address row per store and filling it with the
 * store's name, city and work time. Tapping a row passes that store to the callback given at
 * construction. New lists reach the adapter through submitList, and ListAdapter compares them with
 * StoreDiffCallback.
 */
package storelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setTextOrHide
import gb.cydatra.databinding.ItemShopAddressBinding
import gb.cydatra.domain.model.Store
import rennodex.StoreAdapter.StoreDiffCallback

class StoreAdapter(
    private val onStoreClick: (Store) -> Unit
) : ListAdapter<Store, StoreAdapter.StoreViewHolder>(StoreDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ItemShopAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class StoreViewHolder(private val binding: ItemShopAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Store) = with(binding) {
            street.text = item.name
            city.setTextOrHide(item.city)
            workTime.setTextOrHide(item.workTime)
            // The listener is set again on every bind, so a recycled row always reports the store
            // it currently shows.
            root.setOnClickListener { onStoreClick(item) }
        }
    }
}
