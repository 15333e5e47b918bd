/*
 * Feeds a RecyclerView with users offered as mentions. The caller fills the public items list.
 * Each bound row shows the user's name and a Glide-loaded avatar, and MentionViewHolder routes
 * taps to clickListener. MentionDiffCallback compares two user lists for DiffUtil: rows match by
 * id and count as unchanged only when the users are equal.
 */
package app.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.dpToPx
import app.ui.util.inflateLayout
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import gb.smartchat.R
import gb.smartchat.library.entity.User
import mention.MentionViewHolder

class MentionAdapter(val clickListener: (User) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<User>()

    class MentionDiffCallback(
        private val oldList: List<User>,
        private val newList: ArrayList<User>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Same id means the same row even if the name or avatar changed, so DiffUtil reports a
            // change rather than a removal plus insertion.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MentionViewHolder instances.
        holder as MentionViewHolder
        val mention = items[position]
        val itemFirst = position == 0
        // With an empty list getItemCount is zero, so binding never runs and this comparison is
        // never made against -1.
        val itemLast = position == items.size - 1
        holder.user = mention
        // The top divider shows only on the first row and the bottom divider on every row but the
        // last; with three users, row 0 gets both, row 1 only the bottom one, and row 2 neither.
        holder.binding.dividerTop.setVisible(itemFirst)
        Glide.with(holder.binding.ivPhoto)
            .load(mention.avatar)
            .placeholder(R.drawable.profile_avatar_placeholder)
            .transform(CenterCrop(), RoundedCorners(dpToPx(12, holder.binding.ivPhoto)))
            .into(holder.binding.ivPhoto)
        holder.binding.tvName.text = mention.name
        holder.binding.dividerBot.setVisible(!itemLast)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MentionViewHolder(parent.inflateLayout(R.layout.item_mention), clickListener)
    }

    override fun getItemCount(): Int = items.size
}
