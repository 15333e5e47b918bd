/*
 * Row holder for a file list. bind shows the name, the size in KB, and an icon and progress bar
 * chosen from the download state. A tap hands the bound file to the click callback.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisible
import download.DownloadState
import gb.smartchat.R
import gb.smartchat.library.entity.File
import ui.binding.FileItemBinding

class FileItemViewHolder(
        private val binding: FileItemBinding,
        onClickListener: (File) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    private lateinit var file: File

    init {
        binding.root.setOnClickListener { onItemClick(onClickListener, this, it) }
    }

    fun bind(file: File) {
        this.file = file
        binding.fileName.text = file.name
        // Integer division by 1000, with a null size treated as 0: a size of 2500 shows "2 KB" and
        // a size of 999 shows "0 KB".
        binding.fileSize.text = ((file.size ?: 0) / 1000).toString() + " KB"

        // When there is no download state, the early return leaves the icon and progress bar as an
        // earlier bind of this recycled holder set them.
        val state = file.downloadState ?: return
        // Only the downloading state shows the progress bar; the empty state shows the download
        // icon, and the other states show the document icon.
        when (state) {
            is DownloadState.Empty -> {
                binding.progressBarFile.setVisible(false)
                binding.fileIcon.setImageResource(R.drawable.ic_download_40)
            }
            is DownloadState.Downloading -> {
                binding.progressBarFile.setVisible(true)
                binding.fileIcon.setImageResource(R.drawable.ic_doc_40)
            }
            is DownloadState.Success -> {
                binding.progressBarFile.setVisible(false)
                binding.fileIcon.setImageResource(R.drawable.ic_doc_40)
            }
        }
    }

    companion object {
        const val VIEW_TYPE_FILE = 0

        private fun onItemClick(onClickListener: (File) -> Unit,
                                holder: FileItemViewHolder, view: View) {
            onClickListener.invoke(holder.file)
        }
    }
}
