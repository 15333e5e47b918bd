/*
 * Joins a RecyclerView to ChatMediaViewModel in both directions. The view model's items stream
 * replaces the adapter's whole list, and its eventStream carries URIs to open. The adapter sends
 * file taps, end-of-list and retry taps back through handler objects. Which handler takes a file
 * tap depends on isMedia: OpenMediaHandler with this fragment on the media page, FileClickHandler
 * with the view model otherwise. The subscriptions live from onViewCreated to onDestroyView.
 */
package app.chatmedia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import io.reactivex.disposables.CompositeDisposable
import ui.adapter.FileItemViewHolder
import ui.binding.FileItemBinding

/**
 * A page of the chat profile: the chat's photos and videos (ARG_IS_MEDIA) or its other files, page
 * by page. A photo opens in the preview; a file is downloaded on a tap, a second tap cancels, and
 * a downloaded one opens in an app that views it.
 */
class FileListFragment : Fragment() {

    /**
     * The cast throws unless the host activity is SmartChatActivity.
     */
    internal val chatViewModel by lazy { (requireActivity() as SmartChatActivity).component }
    internal val chatId by lazy { requireArguments().getLong(ARG_CHAT_ID) }
    internal val isMedia by lazy { requireArguments().getBoolean(ARG_IS_MEDIA) }
    /**
     * getString returns null when the argument was not put.
     */
    internal val token by lazy { requireArguments().getString(ARG_TOKEN) }

    private val viewModel: ChatMediaViewModel by viewModels { ViewModelFactory(this) }
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_profile_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MediaAdapter(
            if (isMedia) OpenMediaHandler(this) else FileClickHandler(viewModel),
            LoadMoreHandler(viewModel),
            ErrorActionHandler(viewModel)
        )
        (view as RecyclerView).adapter = adapter
        // Items may be emitted on another thread, so they are moved to the main thread before the
        // adapter is touched.
        disposables.add(viewModel.items.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { adapter.items = it })
        // Each command's uri opens with ACTION_VIEW, with read permission granted to the viewer.
        // When no installed app handles it, a short toast is shown and the
        // ActivityNotFoundException goes no further.
        disposables.add(viewModel.eventStream.subscribe { command ->
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW).setData(command.uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.file_open_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private class MediaAdapter(
        private val onFileClick: (gb.smartchat.library.entity.File) -> Unit,
        private val onLastItem: () -> Unit,
        private val onErrorAction: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each assignment redraws every row with notifyDataSetChanged; old and new lists are not
         * compared.
         */
        var items: List<MediaItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        /**
         * Both file kinds share the file row type, while the progress and error rows get plain
         * views of their own types.
         */
        override fun getItemViewType(position: Int) = when (items[position]) {
            is MediaItem.MediaFile, is MediaItem.RegularFile -> FileItemViewHolder.VIEW_TYPE_FILE
            is MediaItem.Loading -> VIEW_TYPE_PROGRESS
            is MediaItem.Error -> VIEW_TYPE_TEXT
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == FileItemViewHolder.VIEW_TYPE_FILE) {
                FileItemViewHolder(FileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onFileClick)
            } else if (viewType == VIEW_TYPE_PROGRESS) {
                object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
            } else {
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = items[position]) {
                is MediaItem.MediaFile -> (holder as FileItemViewHolder).bind(item.file)
                is MediaItem.RegularFile -> (holder as FileItemViewHolder).bind(item.file)
                is MediaItem.Loading -> Unit
                is MediaItem.Error -> (holder.itemView as TextView).apply {
                    // The message and the action label sit on two lines, and a tap anywhere on the
                    // row calls the error handler.
                    text = "${item.message}\n${item.action}"
                    setOnClickListener { onErrorAction("retry tag") }
                }
            }
            // Binding the last row asks for more. This happens on every bind of that row whatever
            // its kind, so a Loading or Error row at the end also triggers it.
            if (position == items.size - 1) onLastItem()
        }
    }

    companion object {
        const val ARG_CHAT_ID = "arg chat id"
        const val ARG_IS_MEDIA = "arg is media"
        const val ARG_TOKEN = "arg token"
        /**
         * These two must differ from each other and from FileItemViewHolder.VIEW_TYPE_FILE, or
         * onCreateViewHolder would build the wrong holder.
         */
        private const val VIEW_TYPE_TEXT = 1
        private const val VIEW_TYPE_PROGRESS = 2
    }
}
