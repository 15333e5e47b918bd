/*
 * Turns every state of ChatViewModel's store into rows, input panels and mention suggestions. User
 * actions go to viewModel.store as ChatEvent values: typing, send, attach, closing the edit, quote
 * or attachment panel, and menu choices. onCreateView subscribes to the store, to
 * viewModel.effects for one-shot actions, and to viewModel.selectedMessage to open a message's
 * menu. Rows are rebuilt from each state by ChatItemsInfo.buildChatItems and applied through
 * DiffUtil. All subscriptions share one CompositeDisposable, which is cleared in onDestroyView.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatmedia.ChatProfileFragment
import app.ui.util.TransitionType
import app.ui.util.addFragment
import app.ui.util.setVisible
import app.ui.util.toQuotedMessage
import app.ui.util.userErrorMessage
import com.bumptech.glide.Glide
import download.DownloadState
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.QuotedMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.LocalDate
import ui.binding.DateHeaderBinding
import ui.binding.FileMessageBinding
import ui.binding.OutgoingFileMessageBinding
import ui.binding.SingleTextBinding

/**
 * One conversation (arguments arg_chat_id, arg_chat, arg_is_favorites_chat), inside
 * SmartChatActivity: the messages of ChatViewModel's store as rows (day headers, incoming, own,
 * system, who is typing), the input line with the message being edited, the quote and the
 * attached file, mention suggestions and the send button. A long press on a message offers its
 * actions; a tap on the toolbar opens the chat's profile with its media and files.
 */
class ChatDetailFragment : Fragment() {

    /** The chat container of the host activity; the cast throws outside SmartChatActivity. */
    fun appComponent() = (requireActivity() as SmartChatActivity).component

    /**
     * Resolved on first use, which needs the fragment attached to a SmartChatActivity.
     */
    val userId: Lazy<String> = lazy { appComponent().userId }

    @Suppress("DEPRECATION")
    val chat: Lazy<Chat> = lazy { requireArguments().getSerializable(ARG_CHAT) as Chat }

    /**
     * Scoped to this fragment, so it outlives view recreation; the factory receives the fragment
     * itself.
     */
    val viewModel: ChatViewModel by viewModels { ChatViewModelFactory(this) }

    /**
     * Set in onCreateView before any subscription uses it to scroll or to find a row.
     */
    lateinit var layoutManager: LinearLayoutManager

    private val disposables = CompositeDisposable()

    private var input: EditText? = null

    /**
     * Registered at construction, as the activity result API requires it before the fragment is
     * created. A cancelled pick (null uri) sends nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.store.accept(ChatEvent.UriPicked(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            title = chat.value.name
            // A tap on the toolbar slides in the chat's profile, with the same Chat passed as its
            // argument.
            setOnClickListener {
                parentFragmentManager.addFragment(
                    ChatProfileFragment().apply { arguments = Bundle().apply { putSerializable(ChatProfileFragment.ARG_CHAT, chat.value) } },
                    navAnim = TransitionType.SLIDE
                )
            }
        }
        layoutManager = LinearLayoutManager(requireContext())
        val adapter = ChatItemsAdapter()
        view.findViewById<RecyclerView>(R.id.rv_chat).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // Mention suggestions live in their own list, shown only while the state has any.
        val mentions = MentionAdapter(UserDispatcher(this))
        val mentionList = view.findViewById<RecyclerView>(R.id.rv_mentions).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mentions
        }
        val input = view.findViewById<EditText>(R.id.et_input)
        this.input = input
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text equal to the state's currentText is not sent, so a change that only mirrors
                // the state makes no event.
                if (s.toString() != viewModel.state?.currentText) viewModel.store.accept(ChatEvent.TextChanged(s.toString()))
            }
        })
        view.findViewById<Button>(R.id.btn_send).setOnClickListener { viewModel.store.accept(ChatEvent.Send) }
        // Any MIME type may be picked.
        view.findViewById<View>(R.id.btn_attach).setOnClickListener { pickFile.launch("*/*") }
        val editing = view.findViewById<View>(R.id.view_editing_message)
        editing.findViewById<View>(R.id.btn_editing_close).setOnClickListener { viewModel.store.accept(ChatEvent.ClearInput) }
        val quote = view.findViewById<View>(R.id.view_quot)
        quote.findViewById<View>(R.id.btn_quoted_close).setOnClickListener { viewModel.store.accept(ChatEvent.QuoteCleared) }
        val attachment = view.findViewById<View>(R.id.view_attachment)
        attachment.findViewById<View>(R.id.btn_detach).setOnClickListener { viewModel.store.accept(ChatEvent.ClearDraftRequest) }

        // A state that binding a row causes (paging, read marks) is shown after the layout pass.
        disposables.add(Observable.wrap(viewModel.store).observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            val (items, target) = ChatItemsInfo(
                messages = state.messages,
                draft = state.draft,
                readOut = state.readInfo.readOut,
                fullDataDown = state.isAtBottom,
                typingSenderIds = state.typingSenderIds,
                withScrollTo = state.scrollAnchor
            ).buildChatItems(userId.value, state.users)
            // Only the rows that changed are bound again: binding a row sends events (read marks)
            // whose states show the same rows.
            if (items != adapter.items) {
                // Diffed against the previous list on the main thread. The adapter's list is
                // swapped before dispatching, because the notified rows rebind from items.
                val diff = DiffUtil.calculateDiff(ChatItemsDiff(adapter.items, items))
                adapter.items = items
                diff.dispatchUpdatesTo(adapter)
            }
            // Each scroll request is followed once.
            if (target != null && state.scrollAnchor?.value != null) layoutManager.scrollToPosition(target.index)

            // Each panel follows one state field: the edit panel follows anchorMessage, the quote
            // panel highlightMessage, and the attachment panel attachmentState.
            editing.setVisible(state.anchorMessage != null)
            editing.findViewById<TextView>(R.id.tv_editing_message).text = state.anchorMessage?.text
            quote.setVisible(state.highlightMessage != null)
            state.highlightMessage?.let { showQuote(quote, it.toQuotedMessage()) }
            attachment.setVisible(state.attachmentState != AttachmentState.Empty)
            attachment.findViewById<View>(R.id.progress_bar_photo).setVisible(state.attachmentState is AttachmentState.PendingUpload)
            // The file name is the uri's last path segment in both the pending and the attached
            // state; the progress bar shows only while the upload is pending.
            attachment.findViewById<TextView>(R.id.tv_file_name).text = when (val attached = state.attachmentState) {
                is AttachmentState.PendingUpload -> attached.uri.lastPathSegment
                is AttachmentState.Attached -> attached.uri.lastPathSegment
                AttachmentState.Empty -> null
            }
            // The suggestions are refilled only when they changed, since notifyDataSetChanged
            // rebinds every row.
            if (state.mentions != mentions.items) {
                mentions.items.clear()
                mentions.items.addAll(state.mentions)
                mentions.notifyDataSetChanged()
            }
            mentionList.setVisible(state.mentions.isNotEmpty())
        })
        // One-shot effects: set the input text with the cursor at its end, open a file granting
        // the viewer read access, or show a toast for a page error. Any other effect is ignored.
        disposables.add(viewModel.effects.observeOn(AndroidSchedulers.mainThread()).subscribe { effect ->
            when (effect) {
                is ChatEvent2.SetInputText -> {
                    input.setText(effect.text)
                    input.setSelection(effect.text.length)
                }
                is ChatEvent2.OpenFile -> startActivity(
                    Intent(Intent.ACTION_VIEW, effect.contentUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
                is ChatEvent2.PageErrorEvent -> Toast.makeText(
                    requireContext(), effect.throwable.userErrorMessage(viewModel.labelProvider), Toast.LENGTH_SHORT
                ).show()
                else -> Unit
            }
        })
        disposables.add(viewModel.selectedMessage.subscribe { event ->
            event.value?.let { message ->
                val position = adapter.items.indexOfFirst { it is ChatItem.Msg && it.message.id == message.id }
                val item = adapter.items.getOrNull(position) as? ChatItem.Msg
                val row = layoutManager.findViewByPosition(position)
                if (item != null && row != null) showActions(item, row)
            }
        })
        return view
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the composite can take new subscriptions when the view is
        // created again; no state then reaches the destroyed view.
        disposables.clear()
        input = null
        super.onDestroyView()
    }

    /**
     * The actions on a message as a menu at its row: copy, quote and share its text, download its
     * file, send it to the favourites chat; edit and delete the user's own.
     */
    private fun showActions(item: ChatItem.Msg, anchor: View) {
        val message = item.message
        // A deleted message has none.
        if (message.type == Message.Type.SYSTEM) return
        // The menus are inflated one after another into one popup, so their items appear in this
        // order. Copy and share need non-blank text, edit and delete need an own message, and
        // download needs a file. Send-to-favourites is left out inside the favourites chat.
        val text = message.text.orEmpty()
        val own = message.senderId == userId.value
        val popup = PopupMenu(requireContext(), anchor)
        if (text.isNotBlank()) popup.inflate(R.menu.copy)
        popup.inflate(R.menu.quote)
        if (text.isNotBlank()) popup.inflate(R.menu.share)
        if (own) popup.inflate(R.menu.edit)
        if (message.file != null) popup.inflate(R.menu.download)
        if (!requireArguments().getBoolean(ARG_IS_FAVORITES_CHAT)) popup.inflate(R.menu.to_favorites)
        if (own) popup.inflate(R.menu.delete)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_copy -> (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, text))
                R.id.action_quote -> viewModel.store.accept(ChatEvent.QuoteSet(message))
                R.id.action_share -> ShareTextRef(this)(text)
                R.id.action_edit -> viewModel.store.accept(ChatEvent.ReplyToMessage(message))
                R.id.action_download -> viewModel.store.accept(ChatEvent.FileClicked(message))
                R.id.action_to_favorites -> viewModel.sendToFavorites(message)
                R.id.action_delete -> ChatItemDispatcher(this)(item)
            }
            // Returning true marks every click as handled, including ids not matched above.
            true
        }
        popup.show()
    }

    /** A quote's sender (the chat's member, when the quote names none) and its text or file name. */
    private fun showQuote(view: View, quote: QuotedMessage) {
        val sender = quote.user ?: viewModel.state?.users?.firstOrNull { it.id == quote.senderId }
        // Falls back to the raw sender id when no name is found; blank text falls back to the file
        // name.
        view.findViewById<TextView>(R.id.tv_quoted_person).text = sender?.name ?: quote.senderId
        view.findViewById<TextView>(R.id.tv_quoted_message).text = quote.text?.takeIf { it.isNotBlank() } ?: quote.file?.name
    }

    /**
     * areContentsTheSame compares the two items with equals, so a row keyed the same but with
     * changed data is rebound.
     */
    private class ChatItemsDiff(val old: List<ChatItem>, val new: List<ChatItem>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            key(old[oldItemPosition]) == key(new[newItemPosition])
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition] == new[newItemPosition]

        /** A row stays the same row while it shows the same day, message or draft. */
        private fun key(item: ChatItem): Any = when (item) {
            is ChatItem.DateHeader -> item.date
            is ChatItem.Msg.SendingMessage -> "draft " + item.message.clientId
            is ChatItem.Msg -> item.javaClass.simpleName + item.message.id
            is ChatItem.Typing -> "typing"
        }
    }

    /**
     * The conversation's rows. A tap selects a message, a long press offers its actions; binding
     * an incoming one marks it read.
     */
    private inner class ChatItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced as a whole from the store subscription, never changed in place.
         */
        var items: List<ChatItem> = emptyList()
        /**
         * Per-row helpers: onBind runs for every row, onRead for incoming messages, onSelect on a
         * tap, onQuoteClick on a quote and onMediaOpen on a photo.
         */
        private val onBind = ChatItemBindRef(viewModel)
        private val onRead = ChatItemReadAction(this@ChatDetailFragment)
        private val onSelect = ChatItemSelectAction(this@ChatDetailFragment)
        private val onQuoteClick = QuotedMessageClickRef(viewModel)
        private val onMediaOpen = MediaOpenReference(this@ChatDetailFragment)

        override fun getItemCount() = items.size

        /**
         * The layout id doubles as the view type, so onCreateViewHolder inflates viewType
         * directly; own and pending messages share the outgoing layout.
         */
        override fun getItemViewType(position: Int) = when (val item = items[position]) {
            is ChatItem.DateHeader -> R.layout.item_chat_date_header
            is ChatItem.Msg.IncomingMessage -> R.layout.item_chat_msg_incoming
            is ChatItem.Msg.OwnMessage, is ChatItem.Msg.SendingMessage -> R.layout.item_chat_msg_outgoing
            is ChatItem.Msg.SystemMessage -> R.layout.item_chat_msg_system
            is ChatItem.Typing -> R.layout.item_chat_typing
        }

        /**
         * A bare holder; each bind looks its views up again through a generated binding's bind().
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            when (item) {
                is ChatItem.DateHeader -> DateHeaderBinding.bind(view).dateText.text = when (item.date) {
                    // Today and yesterday are shown as words; other days as day, full month name
                    // and year in the first configured locale.
                    LocalDate.now() -> getString(R.string.today)
                    LocalDate.now().minusDays(1) -> getString(R.string.yesterday)
                    else -> item.date.toString("d MMMM yyyy", resources.configuration.locales[0])
                }
                is ChatItem.Msg.SystemMessage -> SingleTextBinding.bind(view).text.text = item.message.text
                is ChatItem.Typing -> SingleTextBinding.bind(view).text.text = if (item.users.isEmpty()) "" else
                    item.users.joinToString { it.name ?: it.id } + " " + getString(gb.cydatra.R.string.chat_typing)
                is ChatItem.Msg.IncomingMessage -> {
                    val row = FileMessageBinding.bind(view)
                    // The sender is shown by name, else by id; the avatar loads through Glide with
                    // a placeholder and is cropped to a circle.
                    row.senderNameText.text = item.message.user?.name ?: item.message.senderId
                    Glide.with(row.avatar).load(item.message.user?.avatar)
                        .placeholder(R.drawable.profile_avatar_placeholder).circleCrop().into(row.avatar)
                    bindMessage(item, row.contentText, row.editedText, row.timeText, row.quotedMessageView,
                        row.attachmentPhoto, row.docAttachmentView, row.docNameText, row.docSizeText, row.progressBar)
                    bindTaps(item, view)
                    // Binding an incoming row marks it read, which is why only changed rows are
                    // rebound.
                    onRead(item)
                }
                is ChatItem.Msg -> {
                    val row = OutgoingFileMessageBinding.bind(view)
                    // A pending message shows the clock icon, an own message with status RED the
                    // double check, and any other own message the single check.
                    row.statusIcon.setImageResource(when {
                        item !is ChatItem.Msg.OwnMessage -> R.drawable.ic_time_12
                        item.status == ChatItem.Status.RED -> R.drawable.ic_double_check_colored_12
                        else -> R.drawable.ic_one_check_12
                    })
                    bindMessage(item, row.contentText, row.editedText, row.timeText, row.quotedMessageView,
                        row.attachmentPhoto, row.docAttachmentView, row.docNameText, row.docSizeText, row.progressBar)
                    bindTaps(item, view)
                }
            }
            // Called for every row type after its own binding.
            onBind(item)
        }

        /** The parts that incoming and own messages share, and the taps on them. */
        private fun bindMessage(
            item: ChatItem.Msg, content: TextView, edited: View, time: TextView, quoteView: View,
            photo: ImageView, doc: View, docName: TextView, docSize: TextView, progress: ProgressBar
        ) {
            val message = item.message
            content.text = message.text
            // The text view is hidden for null or empty text, as in a file-only message.
            content.setVisible(!message.text.isNullOrEmpty())
            edited.setVisible(message.lastModified != null)
            time.text = message.time.toString("HH:mm")
            quoteView.setVisible(message.quotedMessage != null)
            message.quotedMessage?.let { showQuote(quoteView, it) }
            // The quote's tap listener is set even while the quote view is hidden.
            quoteView.setOnClickListener { onQuoteClick(item) }
            val file = message.file
            photo.setVisible(file != null && file.isImage)
            doc.setVisible(file != null && !file.isImage)
            // Only image files load into the photo and open on a tap; other files show the
            // document row with their name and short-formatted size.
            if (file != null && file.isImage) {
                Glide.with(photo).load(file.url).into(photo)
                photo.setOnClickListener { onMediaOpen(file) }
            }
            docName.text = file?.name
            docSize.text = file?.size?.let { Formatter.formatShortFileSize(requireContext(), it) }
            val downloadState = file?.downloadState
            progress.setVisible(downloadState is DownloadState.Downloading)
            // Progress follows the file's download state only while it is Downloading.
            if (downloadState is DownloadState.Downloading) progress.progress = downloadState.progress
            doc.setOnClickListener { viewModel.store.accept(ChatEvent.FileClicked(message)) }
        }

        /** A message that the server has: a tap selects it, a long press offers its actions. */
        private fun bindTaps(item: ChatItem.Msg, row: View) {
            // A message still being sent takes no taps. Its listeners are set to null because
            // recycled rows would otherwise keep a previous message's listeners.
            val sent = item !is ChatItem.Msg.SendingMessage
            row.setOnClickListener(if (sent) View.OnClickListener { onSelect(item) } else null)
            row.setOnLongClickListener(if (sent) View.OnLongClickListener { showActions(item, it); true } else null)
        }
    }

    companion object {
        /**
         * Keys of the argument Bundle that callers fill.
         */
        const val ARG_CHAT_ID = "arg_chat_id"
        const val ARG_CHAT = "arg_chat"
        const val ARG_IS_FAVORITES_CHAT = "arg_is_favorites_chat"
    }
}
