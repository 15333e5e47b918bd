/*
 * Row holder that only records the bound file. bind changes no views, and a tap on the row hands
 * the stored file to the click callback.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.library.entity.File
import ui.binding.ImageOnlyBinding

class SimpleFileViewHolder(
        private val binding: ImageOnlyBinding,
        onClickListener: (File) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    private lateinit var file: File

    init {
        // Attached once per holder; the handler reads the file field at click time, so bind must
        // run before the first tap.
        binding.root.setOnClickListener { onItemClick(onClickListener, this, it) }
    }

    fun bind(file: File) {
        this.file = file
    }

    companion object {
        const val VIEW_TYPE_SIMPLE_FILE = 0

        private fun onItemClick(onClickListener: (File) -> Unit,
                                holder: SimpleFileViewHolder, view: View) {
            onClickListener.invoke(holder.file)
        }
    }
}
