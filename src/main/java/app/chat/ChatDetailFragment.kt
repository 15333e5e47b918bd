package app.chat

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatmedia.ChatProfileFragment
import app.ui.util.TransitionType
import app.ui.util.addFragment
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * One conversation (arguments arg_chat_id, arg_chat, arg_is_favorites_chat), inside
 * SmartChatActivity: the messages of ChatViewModel's store, the input line and the send button; a
 * tap on the toolbar opens the chat's profile with its media and files.
 */
class ChatDetailFragment : Fragment() {

    /** The chat container of the host activity; the cast throws outside SmartChatActivity. */
    fun appComponent() = (requireActivity() as SmartChatActivity).component

    val userId: Lazy<String> = lazy { appComponent().userId }

    @Suppress("DEPRECATION")
    val chat: Lazy<Chat> = lazy { requireArguments().getSerializable(ARG_CHAT) as Chat }

    val viewModel: ChatViewModel by viewModels { ChatViewModelFactory(this) }

    lateinit var layoutManager: LinearLayoutManager

    private val disposables = CompositeDisposable()

    private var input: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            title = chat.value.name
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
        val input = view.findViewById<EditText>(R.id.et_input)
        this.input = input
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != currentText) viewModel.store.accept(ChatEvent.TextChanged(s.toString()))
            }
        })
        view.findViewById<Button>(R.id.btn_send).setOnClickListener { viewModel.store.accept(ChatEvent.Send) }

        // A state that binding a row causes (paging, read marks) is shown after the layout pass.
        disposables.add(Observable.wrap(viewModel.store).observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            currentText = state.currentText
            val (items, target) = ChatItemsInfo(
                messages = state.messages,
                draft = state.draft,
                readOut = state.readInfo.readOut,
                fullDataDown = state.isAtBottom,
                typingSenderIds = state.typingSenderIds,
                withScrollTo = state.scrollAnchor
            ).buildChatItems(userId.value, state.users)
            // Binding a row sends events (read marks) whose states show the same rows: those are not rebound.
            if (items != adapter.items) {
                adapter.items = items
                adapter.notifyDataSetChanged()
                target?.let { layoutManager.scrollToPosition(it.index) }
            }
        })
        disposables.add(viewModel.effects.subscribe { effect ->
            when (effect) {
                is ChatEvent2.SetInputText -> {
                    currentText = effect.text
                    input.setText(effect.text)
                    input.setSelection(effect.text.length)
                }
                is ChatEvent2.OpenFile -> startActivity(
                    Intent(Intent.ACTION_VIEW, effect.contentUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
                else -> Unit
            }
        })
        return view
    }

    /** The input's text as the store holds it, so setting it from the store sends no TextChanged back. */
    private var currentText: String = ""

    override fun onDestroyView() {
        disposables.clear()
        input = null
        super.onDestroyView()
    }

    /**
     * The conversation's rows as plain text lines: day headers, messages (sender and text) and
     * who is typing. A tap selects a message; binding an incoming one marks it read.
     */
    private inner class ChatItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ChatItem> = emptyList()
        private val onBind = ChatItemBindRef(viewModel)
        private val onRead = ChatItemReadAction(this@ChatDetailFragment)
        private val onSelect = ChatItemSelectAction(this@ChatDetailFragment)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val text = holder.itemView as TextView
            holder.itemView.setOnClickListener(null)
            text.text = when (item) {
                is ChatItem.DateHeader -> item.date.toString()
                is ChatItem.Msg -> {
                    holder.itemView.setOnClickListener { onSelect(item) }
                    if (item is ChatItem.Msg.IncomingMessage) onRead(item)
                    val sender = item.message.user?.name ?: item.message.senderId.orEmpty()
                    "$sender: ${item.message.text.orEmpty()}"
                }
                is ChatItem.Typing -> if (item.users.isEmpty()) "" else
                    item.users.joinToString { it.name ?: it.id } + " " + getString(gb.cydatra.R.string.chat_typing)
            }
            onBind(item)
        }
    }

    companion object {
        const val ARG_CHAT_ID = "arg_chat_id"
        const val ARG_CHAT = "arg_chat"
        const val ARG_IS_FAVORITES_CHAT = "arg_is_favorites_chat"
    }
}
