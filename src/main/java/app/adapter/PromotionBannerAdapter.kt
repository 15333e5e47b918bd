/*
 * Shows a single promotion banner: the item count is fixed at one, so the only holder is bound
 * with imageUrl and position 0 and gets itemClick when it is created.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PromotionBannerViewHolder
import gb.cydatra.R

class PromotionBannerAdapter(
    private val imageUrl: String,
    private val itemClick: (Int) -> Unit
): RecyclerView.Adapter<PromotionBannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionBannerViewHolder {
        return PromotionBannerViewHolder(R.layout.item_promotion_banner, parent, itemClick)
    }

    override fun onBindViewHolder(holder: PromotionBannerViewHolder, position: Int) {
        holder.bind(imageUrl, position)
    }

    override fun getItemCount(): Int {
        return 1
    }

}
