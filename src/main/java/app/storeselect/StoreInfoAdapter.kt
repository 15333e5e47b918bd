/*
 * Adapts a fixed list of store infos to rows showing a round partner avatar, the partner name and
 * the store name. onCreateViewHolder binds the three child views by id and hands the click
 * callback to each holder. onBindViewHolder fills a recycled holder from the item at its position.
 */
package app.storeselect

import app.list.adapter.StoreInfoViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ui.binding.ItemStoreInfoBinding
import gb.smartchat.R
import gb.smartchat.library.entity.StoreInfo

class StoreInfoAdapter(
    private val storeInfoList: List<StoreInfo>,
    private val onClickListener: (StoreInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = storeInfoList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns StoreInfoViewHolder.
        val viewHolder = holder as StoreInfoViewHolder
        val storeInfo = storeInfoList[position]
        // Recycled holders are re-pointed to the item for this position on every bind.
        viewHolder.storeInfo = storeInfo

        // Glide ties the request to the image view, so reusing the holder for another row starts a
        // new load for that row's avatar.
        Glide.with(viewHolder.binding.ivPartnerAvatar)
            .load(storeInfo.partnerAvatar)
            .circleCrop()
            .into(viewHolder.binding.ivPartnerAvatar)

        viewHolder.binding.apply {
            tvPartnerName.text = storeInfo.partnerName
            tvStoreName.text = storeInfo.storeName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_store_info,
                parent,
                false
            )
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.iv_partner_avatar
        // Each lookup sets missingId first, so a failed lookup leaves the id of that view for the
        // exception message; if tv_store_name is absent, the message names tv_store_name.
        val ivPartnerAvatar = view.findViewById<ImageView>(missingId)
        if (ivPartnerAvatar != null) {
            missingId = R.id.tv_partner_name
            val tvPartnerName = view.findViewById<TextView>(missingId)
            if (tvPartnerName != null) {
                missingId = R.id.tv_store_name
                val tvStoreName = view.findViewById<TextView>(missingId)
                if (tvStoreName != null) {
                    // The item layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return StoreInfoViewHolder(
                        ItemStoreInfoBinding(
                            view as ConstraintLayout,
                            ivPartnerAvatar,
                            tvPartnerName,
                            tvStoreName
                        ),
                        onClickListener
                    )
                }
            }
        }

        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
