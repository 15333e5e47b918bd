package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base ViewHolder class that provides a clickable item functionality.
 * Subclasses should override the [bind] method to bind data to the view holder.
 *
 * @param layoutId The layout resource ID for the ViewHolder's view.
 * @param parent The parent ViewGroup that this ViewHolder's view will be attached to.
 * @param onItemClick Optional click listener for the entire item.
 */
abstract class ClickableViewHolder<T>(
    layoutId: Int,
    parent: ViewGroup,
    private val onItemClick: ((T) -> Unit)? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
) {

    /**
     * Overrides must call super.bind, or no click listener is set. The listener is replaced on
     * every bind, so a click reports the latest bound item.
     */
    open fun bind(item: T) {
        itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
