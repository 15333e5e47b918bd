/*
 * Builds the create-group screen on a GroupReducer held by CreateGroupViewModel. Name edits,
 * avatar picks, contact taps and the create button go in as GroupActions, and each state the
 * reducer emits redraws the button, progress bar, contact list and avatar. Effects the view model
 * passes on arrive through its effects relay and become toasts or navigation to the new chat. The
 * component, and through it the view model, is built lazily on first access to viewModel, so the
 * argument reads and the host activity cast only run once the fragment is attached. Subscriptions
 * live from onCreateView until onDestroyView.
 */
package app.creategroup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatDetailFragment
import app.chat.list.ChatItem
import app.chat.list.ChatListAdapter
import app.ui.util.TransitionType
import app.ui.util.addFragment
import com.bumptech.glide.Glide
import gb.cydatra.R
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.StoreInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Names a new group of the contacts picked in one store (arguments "arg store info" and
 * "arg selected contacts"), with an optional avatar; a contact is dropped by tapping it. The
 * created group opens in its chat in place of this screen.
 */
class CreateGroupFragment : Fragment() {

    /**
     * Throws when the argument is missing or holds another type, because the cast is not a safe
     * cast.
     */
    @Suppress("DEPRECATION")
    val storeInfo: Lazy<StoreInfo> = lazy { requireArguments().getSerializable(ARG_STORE_INFO) as StoreInfo }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    val selectedContacts: Lazy<List<Contact>> = lazy {
        // A missing argument or one that is not a List gives an empty list; element types are not
        // checked at runtime.
        requireArguments().getSerializable(ARG_SELECTED_CONTACTS) as? List<Contact> ?: emptyList()
    }

    /** Built from the chat container of the host activity; the cast throws outside SmartChatActivity. */
    val component: CreateGroupComponent by lazy {
        val chat = (requireActivity() as SmartChatActivity).component
        CreateGroupComponent(
            storeInfo = storeInfo,
            selectedContacts = selectedContacts,
            dependencies = CreateGroupComponent.Dependencies(
                userProfile = chat.userProfile,
                httpApi = chat.httpApi,
                labelProvider = chat.resourceHelper,
                chatChangedRelay = lazy { chat.chatChangedRelay },
                contactRelay = lazy { chat.contactRelay },
                settingsProvider = lazy { chat.application }
            )
        )
    }

    /**
     * The factory lambda runs only when no CreateGroupViewModel is stored yet, so component is
     * first built here; a retained view model keeps the reducer state when the view is recreated.
     */
    private val viewModel: CreateGroupViewModel by viewModels { ViewModelFactory(component) }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts; a null uri means the pick was cancelled, so nothing is sent.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.viewModel.accept(GroupAction.AttachAvatar(uri))
    }

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_group, container, false)
        val store = viewModel.viewModel
        view.findViewById<Toolbar>(R.id.toolbar).title = storeInfo.value.storeName
        val adapter = ChatListAdapter(
            contactClickListener = ContactDeleteReference(viewModel),
            errorActionClickListener = {}
        )
        view.findViewById<RecyclerView>(R.id.rv_contacts).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<EditText>(R.id.et_group_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the whole current text; a null Editable becomes an empty name.
                store.accept(GroupAction.GroupNameChanged(s?.toString().orEmpty()))
            }
        })
        val avatarView = view.findViewById<ImageView>(R.id.iv_avatar)
        avatarView.setOnClickListener { pickAvatar.launch("image/*") }
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val createButton = view.findViewById<Button>(R.id.btn_create_group)
        createButton.setOnClickListener { store.accept(GroupAction.CreateGroupRequested) }

        // Example: name "Team", two contacts, not loading and the avatar Uploading leaves the
        // button disabled until the upload ends; a name of only spaces also keeps it disabled.
        disposables.add(Observable.wrap(store).subscribe { state ->
            createButton.isEnabled = state.groupName.isNotBlank() && state.contacts.isNotEmpty() &&
                !state.loading && state.avatarState !is AvatarState.Uploading
            progress.visibility = if (state.loading) View.VISIBLE else View.GONE
            // Each row is passed true, so every listed contact shows as selected.
            adapter.submitList(state.contacts.map { ChatItem.SelectableContact(it, true) })
            // Uploading and UploadSuccess both show the locally picked uri, so the chosen image
            // appears before the upload finishes.
            when (val avatar = state.avatarState) {
                is AvatarState.Empty -> avatarView.setImageResource(R.drawable.group_avatar_placeholder)
                is AvatarState.Uploading -> Glide.with(avatarView).load(avatar.uri).circleCrop().into(avatarView)
                is AvatarState.UploadSuccess -> Glide.with(avatarView).load(avatar.uri).circleCrop().into(avatarView)
            }
        })
        // Any effect not named here is ignored.
        disposables.add(viewModel.effects.subscribe { effect ->
            when (effect) {
                is GroupEffect.ShowCreateGroupError -> showError(effect.error)
                is GroupEffect.ShowUploadAvatarError -> showError(effect.error)
                is GroupEffect.NavigateToChat -> openChat(effect.chat)
                else -> Unit
            }
        })
        return view
    }

    private fun showError(error: Throwable) {
        Toast.makeText(requireContext(), viewModel.errorMessage(error), Toast.LENGTH_LONG).show()
    }

    private fun openChat(chat: Chat) {
        val fragmentManager = parentFragmentManager
        // The pop is issued before the add, so pressing back from the chat does not return to the
        // popped entry.
        fragmentManager.popBackStack()
        val chatDetailFragment = ChatDetailFragment()
        chatDetailFragment.arguments = Bundle().apply {
            // The chat goes in both as its id and as the serialized Chat, and is marked as not a
            // favorites chat.
            putLong("arg_chat_id", chat.id)
            putSerializable("arg_chat", chat)
            putBoolean("arg_is_favorites_chat", false)
        }
        fragmentManager.addFragment(chatDetailFragment, navAnim = TransitionType.SLIDE)
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a recreated view can
        // add new subscriptions; it also stops updates to views that are gone.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys contain spaces; code that builds the arguments must use these constants.
         */
        const val ARG_STORE_INFO = "arg store info"
        const val ARG_SELECTED_CONTACTS = "arg selected contacts"
    }
}
