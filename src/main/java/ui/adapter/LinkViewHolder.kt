/*
 * Row holder for a list of link strings. bind only stores the link, leaving the row's views
 * unchanged, and a tap passes the stored link to the click callback.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LabelRowBinding

class LinkViewHolder(private val binding: LabelRowBinding,
                     onClickListener: (String) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    private lateinit var link: String

    init {
        // Attached once per holder; the handler reads the link at click time, so a recycled holder
        // reports its latest bound link.
        binding.root.setOnClickListener { onItemClick(onClickListener, this, it) }
    }

    fun bind(link: String) {
        this.link = link
    }

    companion object {
        const val VIEW_TYPE_LINK = 0

        private fun onItemClick(onClickListener: (String) -> Unit,
                                holder: LinkViewHolder, view: View) {
            onClickListener.invoke(holder.link)
        }
    }
}
