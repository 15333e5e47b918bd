/*
 * Fills a list with exactly three placeholder rows while stores load. Each row shows shimmers for
 * the selection mark, the territory name and the catalog chips.
 */
package rennodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.startShimmerAndShow
import gb.cydatra.databinding.ItemStoresLoadingBinding

class StoresLoadingAdapter : RecyclerView.Adapter<StoresLoadingAdapter.StoresLoadingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoresLoadingViewHolder = StoresLoadingViewHolder(
        ItemStoresLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Shimmers start on every bind, recycled holders included, and this adapter never stops them.
     */
    override fun onBindViewHolder(holder: StoresLoadingViewHolder, position: Int) {
        holder.showShimmer()
    }

    override fun getItemCount(): Int = 3

    inner class StoresLoadingViewHolder(
        private val binding: ItemStoresLoadingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun showShimmer() {
            binding.shimmerIsStoreSelected.startShimmerAndShow()
            binding.shimmerTerritoryName.startShimmerAndShow()
            binding.shimmerAvailableCatalogs.startShimmerAndShow()
        }
    }
}
