/*
 * Shows a form where the user enters a name and submits it through UsernameViewModel, then opens
 * the chat list on success or shows an error dialog on failure. The view binding is built in
 * onCreateView, used from onViewCreated onward and dropped in onDestroyView. Subscriptions to the
 * view model's streams are added in onResume and cleared in onPause, so results reach the screen
 * only while it is resumed. The submit button is enabled only while the field holds non-blank
 * text.
 */
package app.username

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.util.addBackPressedCallback
import app.ui.util.applyBottomPaddingIfPhone
import app.ui.util.applyTopPaddingIfPhone
import app.ui.util.openFragment
import chatlist.ChatListFragment
import io.reactivex.disposables.CompositeDisposable
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import dalbemex.ErrorDialog
import ui.binding.FormScreenBinding

class UsernameFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: FormScreenBinding? = null

    /**
     * Cleared rather than disposed in onPause, so the same composite can accept new subscriptions
     * on the next onResume.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lazy, so the activity is looked up on first access; it throws if the fragment is detached or
     * the activity is not a SmartChatActivity.
     */
    val component by lazy { (requireActivity() as SmartChatActivity).component }

    /**
     * The factory receives this fragment so it can read the activity component when it builds the
     * view model.
     */
    private val viewModel by viewModels<UsernameViewModel>(factoryProducer = {
        UsernameViewModelFactory(this)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_username_missing, container, false)
        // Required views are looked up in turn; the id of the first missing one is reported
        var id = R.id.btn_continue
        val button = view.findViewById<Button>(id)
        if (button != null) {
            id = R.id.til_name
            if (view.findViewById<TextInputLayout>(id) != null) {
                id = R.id.et_name
                val inputField = view.findViewById<TextInputEditText>(id)
                if (inputField != null) {
                    id = R.id.toolbar
                    val toolbar = view.findViewById<Toolbar>(id)
                    if (toolbar != null) {
                        id = R.id.tv_message
                        if (view.findViewById<TextView>(id) != null) {
                            id = R.id.scroll_view
                            val scrollView = view.findViewById<ScrollView>(id)
                            if (scrollView != null) {
                                // The cast assumes the layout root is a ConstraintLayout; til_name
                                // and tv_message are checked for presence but not kept.
                                binding = FormScreenBinding(view as ConstraintLayout, button, inputField, toolbar, scrollView)
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // id holds the first id that was not found; for example, if the toolbar is absent, the
        // message names R.id.toolbar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        // The stream is backed by a BehaviorRelay, so each subscribe replays the latest event,
        // including one emitted while paused; only a non-null value opens the chat list.
        disposables.add(viewModel.successes.subscribe { ev ->
            if (ev.value != null) {
                parentFragmentManager.openFragment(
                    ChatListFragment().apply {
                        // Opens the chat list with false under this key.
                        arguments = Bundle().apply { putBoolean("arg is archive", false) }
                    }
                )
            }
        })

        // Also replays the latest error on subscribe; an event with a null value shows no dialog.
        disposables.add(viewModel.errors.subscribe { ev ->
            val errText = ev.value ?: return@subscribe
            ErrorDialog.create(message = errText).show(parentFragmentManager, null)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and the toolbar's navigation both finish the whole activity instead of
        // popping this fragment.
        this.addBackPressedCallback { activity?.finish() }

        binding!!.toolbar.apply {
            applyTopPaddingIfPhone()
            setNavigationOnClickListener { activity?.finish() }
        }

        binding!!.scrollView.applyBottomPaddingIfPhone()

        binding!!.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank means empty or whitespace only, so "  " disables the button and " a"
                // enables it.
                binding!!.button.isEnabled = !s?.toString().isNullOrBlank()
            }
        })

        binding!!.button.setOnClickListener {
            // The text is sent untrimmed, so surrounding spaces reach the request.
            val username = binding!!.inputField.text?.toString() ?: return@setOnClickListener
            viewModel.requestUsername(username)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any binding!! access after this point throws.
        binding = null
    }

    override fun onPause() {
        // Clearing before super stops events from reaching a paused screen while leaving the
        // composite reusable.
        disposables.clear()
        super.onPause()
    }
}
