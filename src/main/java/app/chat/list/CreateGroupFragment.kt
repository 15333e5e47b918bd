/*
 * Sends everything the user does here into the redux store held by the LoadState view model, and
 * redraws from what that store emits. Edits, contact taps, retries and the continue button become
 * CreateChatAction values. Each new state sets the button and replaces the whole row list. Effects
 * come back separately through LoadState.effects and pop the screen, open the naming screen with
 * the picked contacts, or show a toast. Both subscriptions are made per view and cleared when the
 * view goes.
 */
package app.chat.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.TransitionType
import app.ui.util.navigateWithStack
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.StoreInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Picks contacts of one store (argument "arg store info") for a new group or, in ADD_MEMBERS mode
 * ("arg mode", with the chat in "arg chat"), for an existing chat: search field, the contacts
 * grouped, and the continue button, which goes on to naming the group (app.creategroup).
 */
class CreateGroupFragment : Fragment() {

    /**
     * Read once, on first use. The non-null cast throws when the argument is missing or of another
     * type, so ARG_STORE_INFO must be set before the view is built.
     */
    @Suppress("DEPRECATION")
    val storeInfo: Lazy<StoreInfo> = lazy { requireArguments().getSerializable(ARG_STORE_INFO) as StoreInfo }

    /**
     * The as? cast yields null instead of throwing when no chat was passed.
     */
    @Suppress("DEPRECATION")
    val chat: Lazy<Chat?> = lazy { requireArguments().getSerializable(ARG_CHAT) as? Chat }

    /**
     * An absent or other-typed argument means CREATE_GROUP.
     */
    @Suppress("DEPRECATION")
    val mode: Lazy<ChatMode> = lazy { requireArguments().getSerializable(ARG_MODE) as? ChatMode ?: ChatMode.CREATE_GROUP }

    /** The chat container of the host activity; the cast throws outside SmartChatActivity. */
    val chatViewModel: Lazy<gb.smartchat.library.ChatViewModel> = lazy { (requireActivity() as SmartChatActivity).component }

    /**
     * Scoped to the fragment, so reduxStore and effects survive view recreation and a new view
     * subscribes to the same store.
     */
    private val viewModel: LoadState by viewModels { CreateChatViewModelFactory(this) }

    /**
     * Cleared rather than disposed in onDestroyView, so the same container takes the next view's
     * subscriptions.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_chat, container, false)
        val store = viewModel.reduxStore
        view.findViewById<Toolbar>(R.id.toolbar).title = storeInfo.value.storeName
        // The error row's tag is ignored; any error action sends RetryAction through store.retry.
        val adapter = ChatListAdapter(
            contactClickListener = { store.accept(CreateChatAction.OnContactClickAction(it)) },
            errorActionClickListener = { store.retry(CreateChatAction.RetryAction) }
        )
        view.findViewById<RecyclerView>(R.id.rv_contacts).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The whole text goes out on each change; a null Editable sends a null query.
                store.accept(CreateChatAction.QueryTextChangedAction(s?.toString()))
            }
        })
        val continueButton = view.findViewById<Button>(R.id.btn_create_chat)
        continueButton.setOnClickListener { store.accept(CreateChatAction.SubmitAction) }

        // Example: two picked contacts while blockingProgress is true keep the button disabled,
        // and with none picked it stays disabled as well.
        disposables.add(Observable.wrap(store).subscribe { state ->
            continueButton.isEnabled = state.selectedContacts.isNotEmpty() && !state.blockingProgress
            // Loading gives one placeholder row and an error gives one row with its message and
            // the retry label. Data gives a header for each group in groupsToShow, followed by
            // that group's contacts, each marked picked when some selected contact has the same
            // id.
            adapter.submitList(
                when (val contacts = state.contactsResponseState) {
                    is ContactsResponseState.LoadingState -> listOf(ChatItem.PlaceholderItem)
                    is ContactsResponseState.ErrorState -> listOf(
                        ChatItem.Error(contacts.error.message, getString(gb.cydatra.R.string.chat_retry))
                    )
                    is ContactsResponseState.DataState -> state.groupsToShow.flatMap { group ->
                        listOf<ChatItem>(ChatItem.Group(group)) + group.contacts.map { contact ->
                            ChatItem.SelectableContact(contact, state.selectedContacts.any { it.id == contact.id })
                        }
                    }
                }
            )
        })
        // Effects come from a PublishRelay apart from the state stream, so each navigation or
        // toast happens once per emitted effect, not on every redraw.
        disposables.add(viewModel.effects.subscribe { effect ->
            when (effect) {
                is CreateChatEffect.CloseEffect -> parentFragmentManager.popBackStack()
                is CreateChatEffect.NavigateToGroupCompleteEffect -> {
                    // The naming screen shares this class's simple name, so it is written with its
                    // package.
                    val naming = app.creategroup.CreateGroupFragment()
                    naming.arguments = Bundle().apply {
                        putSerializable(app.creategroup.CreateGroupFragment.ARG_STORE_INFO, storeInfo.value)
                        // Copied into an ArrayList so that putSerializable gets a Serializable
                        // list.
                        putSerializable(app.creategroup.CreateGroupFragment.ARG_SELECTED_CONTACTS, ArrayList(effect.selectedContacts))
                    }
                    parentFragmentManager.navigateWithStack(naming, TransitionType.SLIDE)
                }
                is CreateChatEffect.ShowErrorMessageEffect ->
                    Toast.makeText(requireContext(), effect.error.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        })
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val ARG_STORE_INFO = "arg store info"
        const val ARG_MODE = "arg mode"
        const val ARG_CHAT = "arg chat"
    }
}
