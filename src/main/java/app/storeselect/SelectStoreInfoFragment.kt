/*
 * Shows the component's store infos in a RecyclerView under a toolbar and opens group creation for
 * a tapped store. onCreateView binds the views by hand and stores them in binding, which
 * onViewCreated uses to set up padding, back navigation and the adapter. binding is valid only
 * between onCreateView and onDestroyView.
 */
package app.storeselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.list.ChatMode
import app.chat.list.CreateGroupFragment
import ui.binding.ToolbarListBinding
import gb.smartchat.R
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.StoreInfo
import app.ui.util.TransitionType
import app.ui.util.addBackPressedCallback
import app.ui.util.applyBottomPaddingIfPhone
import app.ui.util.applyTopPaddingIfPhone
import app.ui.util.navigateWithStack

class SelectStoreInfoFragment : Fragment() {

    /**
     * Lazy, so the activity cast happens on first use; a host that is not a SmartChatActivity
     * throws ClassCastException there.
     */
    private val component by lazy {
        (activity as SmartChatActivity).component
    }

    /**
     * The list is read from the component once, when the adapter is first needed, and is then held
     * by the adapter.
     */
    private val adapter by lazy {
        StoreInfoAdapter(
            component.storeInfoList,
            ::onStoreInfoClick
        )
    }

    private var binding: ToolbarListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_select_store_info,
            container,
            false
        )
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.rv_store_info
        val recyclerView = view.findViewById<RecyclerView>(missingId)
        if (recyclerView != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(missingId)
            if (toolbar != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                val root = view as LinearLayout
                binding = ToolbarListBinding(
                    root,
                    recyclerView,
                    toolbar
                )
                return root
            }
        }
        // Reached when either lookup fails; missingId names the first absent view, e.g. the
        // toolbar id when the recycler view was found.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and the toolbar's navigation button both call popBackStack on the parent manager.
        addBackPressedCallback {
            parentFragmentManager.popBackStack()
        }

        // The binding!! here cannot fail, because onCreateView either set binding or threw.
        binding!!.toolbar.apply {
            applyTopPaddingIfPhone()
            setNavigationOnClickListener(::onBackClick)
        }

        binding!!.recyclerView.apply {
            applyBottomPaddingIfPhone()
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectStoreInfoFragment.adapter
        }
    }

    private fun onBackClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Passes the chosen store and the create-group mode to CreateGroupFragment under the keys "arg
     * store info" and "arg mode", both as Serializable, then pushes it with a slide transition.
     */
    private fun onStoreInfoClick(storeInfo: StoreInfo) {
        val fragment = CreateGroupFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("arg store info", storeInfo)
            putSerializable("arg mode", ChatMode.CREATE_GROUP)
        }
        parentFragmentManager
            .navigateWithStack(
                fragment,
                TransitionType.SLIDE
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment stays on the
        // back stack.
        binding = null
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
