/*
 * The fragment turns taps, scrolls and menu clicks into ChatListAction values for the store of
 * ChatsViewModel and draws what comes back. Subscriptions to states, side effects and the
 * favourites streams are made in onStart and cleared in onStop. States refill the adapter and the
 * empty message, side effects become toasts or scrolls, and a favourites chat opens its detail
 * screen. Both view models come from the activity's component through small factories, so the host
 * activity must be a SmartChatActivity.
 */
package chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatDetailFragment
import app.chatsearch.ChatSearchFragment
import app.list.adapter.ChatViewHolder
import app.storeselect.SelectStoreInfoFragment
import app.ui.util.TransitionType
import app.ui.util.addFragment
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import io.reactivex.disposables.CompositeDisposable

/**
 * The user's chats (argument ARG_IS_ARCHIVE: the archived ones) inside SmartChatActivity: a tap
 * opens the chat, a long press pins or archives it, the end of the list loads the next page; the
 * search action opens the chat search, the create button the store choice for a new group; the
 * menu of the list of chats that are not archived opens the archived ones and the user's
 * favourites chat.
 */
class ChatListFragment : Fragment() {

    /**
     * Lazy because the activity exists only after attach; the cast fails if another activity hosts
     * the fragment.
     */
    internal val component by lazy { (requireActivity() as SmartChatActivity).component }

    /**
     * A missing arguments bundle or key gives false, which is the list of chats that are not
     * archived.
     */
    private val archived by lazy { arguments?.getBoolean(ARG_IS_ARCHIVE) ?: false }

    /**
     * The factory ignores modelClass and always builds ChatsViewModel. This works because it is
     * asked only for that class. ViewModelProvider keeps the instance for this fragment, so its
     * starting Refresh does not repeat on recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatsViewModel(component.httpApi, component.userId, archived, component.messages, component.chatChangedRelay) as T
        })[ChatsViewModel::class.java]
    }

    /**
     * Built on first use, which is the first onStart subscription or a favourites menu click.
     */
    private val favoriteViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FavoriteChatViewModel(component.httpApi, component.resourceHelper.value) as T
        })[FavoriteChatViewModel::class.java]
    }

    /**
     * clear, not dispose, is called in onStop, so the same container takes new subscriptions at
     * the next onStart.
     */
    private val disposables = CompositeDisposable()
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var adapter: ChatAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! calls need these ids in fragment_chat_list; a missing view throws at once.
        view.findViewById<Toolbar>(R.id.toolbar)!!.apply {
            setTitle(if (archived) R.string.archive else R.string.chats)
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            inflateMenu(R.menu.search)
            // The archived list gets only the search menu, so the else branch below means search
            // there.
            if (!archived) {
                inflateMenu(R.menu.archive_messages)
                inflateMenu(R.menu.favorite_messages)
            }
            // Any item other than archive or favourites opens the chat search.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Opens a new instance of this fragment with ARG_IS_ARCHIVE set to true.
                    R.id.action_archive_messages -> parentFragmentManager.addFragment(
                        ChatListFragment().apply { arguments = Bundle().apply { putBoolean(ARG_IS_ARCHIVE, true) } },
                        navAnim = TransitionType.SLIDE
                    )
                    // The found chat comes back through chatStream, subscribed in onStart, which
                    // opens it.
                    R.id.action_favorite_messages -> favoriteViewModel.loadFavoriteChats()
                    else -> parentFragmentManager.addFragment(ChatSearchFragment(), navAnim = TransitionType.SLIDE)
                }
                // Returning true marks every click as consumed.
                true
            }
        }
        view.findViewById<View>(R.id.btn_create_chat)!!.setOnClickListener {
            parentFragmentManager.addFragment(SelectStoreInfoFragment(), navAnim = TransitionType.SLIDE)
        }
        // The three adapters fill the click, pin and archive callbacks that ChatViewHolder.Factory
        // passes to each row; pin and archive go to the view model.
        val chatAdapter = ChatAdapter(
            component.userId,
            archived,
            ChatNavigationAdapter(this),
            PinChatAdapter(viewModel),
            ArchiveChatAdapter(viewModel)
        )
        adapter = chatAdapter
        view.findViewById<RecyclerView>(R.id.rv_chat_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply this sets RecyclerView.adapter, not the fragment's field, since the
            // closest receiver wins.
            adapter = chatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // With 20 rows, last visible index 19 >= 19 sends LoadNextPage. onScrolled
                    // runs for every scroll step, so the action repeats while the last row stays
                    // visible; the fragment does not filter it.
                    if (manager.findLastVisibleItemPosition() >= chatAdapter.itemCount - 1) {
                        viewModel.store.accept(ChatListAction.LoadNextPage)
                    }
                }
            })
        }
        // The retry button is visible only in EMPTY_ERROR, when it reloads the list from the first
        // page state.
        view.findViewById<Button>(R.id.btn_empty_retry)!!.setOnClickListener {
            viewModel.store.accept(ChatListAction.Refresh)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart comes after onViewCreated, so the view and its children exist here.
        val view = requireView()
        val message = view.findViewById<TextView>(R.id.tv_message)!!
        val retry = view.findViewById<Button>(R.id.btn_empty_retry)!!
        disposables.add(viewModel.states.subscribe { state ->
            adapter?.submitList(state.chatList)
            // The message shows only for an empty list; for EMPTY, DATA and the other states its
            // text falls back to the chats title.
            message.visibility = if (state.chatList.isEmpty()) View.VISIBLE else View.GONE
            message.setText(
                when (state.pagingState) {
                    PagingState.EMPTY_PROGRESS, PagingState.REFRESH -> R.string.refreshing
                    PagingState.EMPTY_ERROR -> R.string.base_error_message
                    else -> R.string.chats
                }
            )
            // Retry shows only when the list is empty and its load failed.
            retry.visibility = if (state.pagingState == PagingState.EMPTY_ERROR) View.VISIBLE else View.GONE
        })
        // Side effects come from a PublishRelay, which keeps nothing, so effects emitted between
        // onStop and onStart never reach the screen.
        disposables.add(viewModel.sideEffects.subscribe { effect ->
            when (effect) {
                is ChatListSideEffect.ShowError ->
                    Toast.makeText(requireContext(), effect.error.message ?: getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                is ChatListSideEffect.ShowUpdated ->
                    effect.title?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                is ChatListSideEffect.ScrollTo ->
                    view.findViewById<RecyclerView>(R.id.rv_chat_list)!!.apply {
                        // Animated scrolling for targets the reducer marks so, an immediate jump
                        // otherwise.
                        if (effect.animate) smoothScrollToPosition(effect.target) else scrollToPosition(effect.target)
                    }
                else -> Unit
            }
        })
        // A null value is skipped, so only a present chat opens ChatDetailFragment, marked by
        // ARG_IS_FAVORITES_CHAT.
        disposables.add(favoriteViewModel.chatStream.subscribe { event ->
            val chat = event.value ?: return@subscribe
            // Both the id and the serialized chat go in the arguments, so the detail screen has
            // the chat before any request.
            parentFragmentManager.addFragment(ChatDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(ChatDetailFragment.ARG_CHAT_ID, chat.id)
                    putSerializable(ChatDetailFragment.ARG_CHAT, chat)
                    putBoolean(ChatDetailFragment.ARG_IS_FAVORITES_CHAT, true)
                }
            }, navAnim = TransitionType.SLIDE)
        })
        disposables.add(favoriteViewModel.errorStream.subscribe { event ->
            event.value?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        })
    }

    override fun onStop() {
        // Cleared before super so no callback reaches views after the fragment stops.
        disposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        // The RecyclerView is gone after this, so the adapter is dropped with it.
        adapter = null
        super.onDestroyView()
    }

    /**
     * ListAdapter compares lists given to submitList with DIFF and animates only the rows that
     * differ.
     */
    private class ChatAdapter(
        private val userId: String,
        private val archived: Boolean,
        private val onClick: (Chat) -> Unit,
        private val onPin: (Chat, Boolean) -> Unit,
        private val onArchive: (Chat, Boolean) -> Unit
    ) : ListAdapter<Chat, ChatViewHolder>(DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
            ChatViewHolder.Factory.create(parent, userId, archived, onClick, onPin, onArchive)

        /**
         * getItem reads the list last submitted.
         */
        override fun onBindViewHolder(holder: ChatViewHolder, position: Int) = holder.bind(getItem(position))
    }

    companion object {
        const val ARG_IS_ARCHIVE = "arg is archive"

        /**
         * Rows match by chat id; a chat that differs by equals at the same id rebinds its row
         * instead of being removed and re-added.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Chat>() {
            override fun areItemsTheSame(oldItem: Chat, newItem: Chat) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Chat, newItem: Chat) = oldItem == newItem
        }
    }
}
