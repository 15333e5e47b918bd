/*
 * Shows a search screen for chats. Each edit in the text field goes into the view model's query
 * relay, and the keyboard's search action submits the latest query to the store. The item and
 * empty-state streams feed a list adapter. Views are bound in onCreateView, wired in onViewCreated
 * and released in onDestroyView. Subscriptions to the view model live only from onResume to
 * onPause, where they are cleared and the keyboard is hidden. The lazily built adapter gets
 * callbacks that open a chat, open group creation for a contact, or ask for the next page.
 */
package app.chatsearch

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatsearch.SearchAction.SubmitQuery
import app.ui.util.addBackPressedCallback
import app.ui.util.applyBottomPaddingIfPhone
import app.ui.util.applyTopPaddingIfPhone
import app.ui.util.hideKeyboard
import app.ui.util.setVisible
import io.reactivex.disposables.CompositeDisposable
import com.google.android.material.appbar.AppBarLayout
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import ui.binding.ChatSearchBinding

internal class ChatSearchFragment : Fragment() {
    companion object {
        /**
         * Passed as the flags argument to showSoftInput, where 0 means no extra flags.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Set in onCreateView and nulled in onDestroyView; the !! accesses assume they run only while
     * the view exists.
     */
    private var binding: ChatSearchBinding? = null
    /**
     * Cleared rather than disposed in onPause, so the same container can take new subscriptions on
     * the next onResume.
     */
    private val disposables = CompositeDisposable()
    /**
     * The cast throws if the hosting activity is not a SmartChatActivity, and requireActivity
     * throws if first read before the fragment is attached.
     */
    val component by lazy { (requireActivity() as SmartChatActivity).component }
    val viewModel: ChatSearchViewModel by viewModels { ChatSearchViewModelFactory(this) }
    /**
     * Built once per fragment instance, so it is reused if the view is destroyed and recreated.
     */
    private val adapter by lazy {
        ChatSearchAdapter(
            ownUserId = component.userId,
            onNavigateToChat = NavigateToChatFunction(this),
            onNavigateToGroup = NavigateToGroupFunction(this),
            loadMoreAction = LoadMoreFunction(viewModel)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_chat_list_search, container, false)
        // Look up every required child view; report the first missing one by its resource name
        var id = R.id.appBarLayout
        val appBarLayout = view.findViewById<AppBarLayout>(id)
        if (appBarLayout != null) {
            id = R.id.btn_clear_query
            val btnClearQuery = view.findViewById<ImageView>(id)
            if (btnClearQuery != null) {
                id = R.id.et_search
                val etSearch = view.findViewById<EditText>(id)
                if (etSearch != null) {
                    id = R.id.rv_search_results
                    val rvSearchResults = view.findViewById<RecyclerView>(id)
                    if (rvSearchResults != null) {
                        id = R.id.toolbar
                        val toolbar = view.findViewById<Toolbar>(id)
                        if (toolbar != null) {
                            // The layout root is cast to LinearLayout, so a different root type
                            // would throw ClassCastException here.
                            binding = ChatSearchBinding(
                                view as LinearLayout,
                                appBarLayout,
                                btnClearQuery,
                                etSearch,
                                rvSearchResults,
                                toolbar
                            )
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id still holds the ID of the view that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // Subscribing here rather than in onViewCreated means the adapter is only updated while
        // the fragment is resumed.
        disposables.add(viewModel.fullDataChanges.subscribe { adapter.showEmpty = it })
        disposables.add(viewModel.items.subscribe { adapter.submitList(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system back press does the same as the toolbar's navigation button and pops this
        // fragment off the parent back stack.
        addBackPressedCallback { parentFragmentManager.popBackStack() }
        binding!!.apply {
            appBarLayout.applyTopPaddingIfPhone()

            toolbar.setNavigationOnClickListener(::onBackClick)

            etSearch.apply {
                // The keyboard is shown only if the field actually took focus.
                if (requestFocus()) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(this, INITIAL_VALUE)
                }
                addTextChangedListener(object : TextWatcher {
                    // Every edit pushes the whole text into queryRelay, with null turned into an
                    // empty string. The clear button is shown only while the text is non-empty.
                    override fun afterTextChanged(s: Editable?) = viewModel.queryRelay.accept(s?.toString().orEmpty()).also {
                        binding!!.btnClearQuery.setVisible(!s?.toString().isNullOrEmpty())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                setOnEditorActionListener(::onEditorAction)
            }

            btnClearQuery.setOnClickListener(::onClearClick)

            rvSearchResults.apply {
                applyBottomPaddingIfPhone()
                // Safe only because the list's own size does not change when items change.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = this@ChatSearchFragment.adapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // The keyboard is hidden before the subscriptions are cleared, so leaving the screen never
        // leaves it open.
        hideKeyboard()
        disposables.clear()
        super.onPause()
    }

    private fun onBackClick(v: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Returns true, consuming the event, only for the search action. Any other action returns
     * false so default handling continues. The query sent is the last value the TextWatcher
     * pushed, not text read from the field.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) = (actionId == EditorInfo.IME_ACTION_SEARCH).also {
        if (it) {
            viewModel.apply {
                // The !! throws if value is null.
                store.accept(SubmitQuery(queryRelay.value!!))
            }
        }
    }

    private fun onClearClick(v: View) {
        // Setting empty text fires the TextWatcher, which sends an empty query to the relay and
        // hides this button.
        binding!!.etSearch.setText("")
    }
}
