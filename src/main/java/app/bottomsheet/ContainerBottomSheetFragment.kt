/*
 * Hosts child fragments inside a bottom sheet dialog, sets the sheet's height, background and
 * landscape margins, and adds a toolbar with back, close and action buttons. Callers build it
 * through createInstance, which stores the first child and two flags. Once the view exists,
 * onViewCreated shows that child and listens to the child back stack. Back presses from the dialog
 * and the toolbar arrow go through popOrDismiss, which is gated by homeListener and either pops
 * the child stack or closes the sheet. Public setters change the title, icons, toolbar and sheet
 * state after the view exists.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.component.PresenterComponent
import app.extensions.dpToPx
import app.extensions.setGone
import app.extensions.setVisible
import goodslist.GoodsListFragment
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.FragmentContainerBottomSheetBinding
import gb.cydatra.ui.activity.home.HomeActivity
import kotlin.math.roundToInt
import moxy.MvpView
import moxy.ktx.moxyPresenter

internal open class ContainerBottomSheetFragment : BaseFragment(), MvpView {

    /**
     * Consulted by popOrDismiss; while this is null, popOrDismiss does nothing at all, neither
     * popping nor closing.
     */
    var homeListener: HomeActivity.BackHandler? = null

    private val binding: FragmentContainerBottomSheetBinding by viewBinding(CreateMethod.BIND)

    /**
     * The moxy delegate creates the presenter lazily, so injectDependencies must have set
     * clientComponent before the factory lambda runs.
     */
    private val presenter by moxyPresenter { clientComponent.getBottomSheetContainerPresenter() }
    private lateinit var clientComponent: PresenterComponent

    /**
     * Set only by createInstance, before any view exists. It is shown from onViewCreated because
     * the container and the toolbar binding are not available earlier.
     */
    private var pendingFragment: Fragment? = null
    private var addToBackStack: Boolean = false

    /**
     * Run by the ivAction button; by default it does nothing.
     */
    var backAction: () -> Unit = {}

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onBackClick(view: View) {
        backAction()
    }


    /**
     * The full-screen flag comes from arguments and is false when absent. While the child stack
     * has entries, back presses go to popOrDismiss; otherwise they get the default dialog
     * handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fullScreen = arguments?.getBoolean(EXTRA_FULL_SCREEN, false) ?: false
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (childFragmentManager.backStackEntryCount > 0) {
                    popOrDismiss()
                } else {
                    super.onBackPressed()
                }
            }
        }

        val screenHeight = resources.displayMetrics.heightPixels

        // Peek height is the whole screen height in full-screen mode, otherwise 84% of it; for
        // example, 2000 px gives 1680 px after rounding.
        val peakHeight = screenHeight * if (fullScreen) 1f else 0.84f
        val peakHeightPx = peakHeight.roundToInt()
        // The sheet view is only looked up once the dialog shows, so its behavior is configured
        // here rather than at creation.
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialog, peakHeightPx, dialogInterface)
        }
        return dialog
    }

    private fun configureBottomSheet(
        dialog: BottomSheetDialog,
        peakHeight: Int,
        dialogInterface: DialogInterface
    ) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.peekHeight = peakHeight
            // With skipCollapsed and isHideable both set, dragging down from expanded hides the
            // sheet instead of resting at the peek height.
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (view?.parent as? View)?.apply {
                // In landscape the sheet is inset by 18% of the screen width on the left, and by
                // that amount minus dpToPx(44) on the right. For example, a 2400 px width gives a
                // 432 px left margin, and a 311 px right margin if dpToPx returns 121.
                val margin =
                    (resources.displayMetrics.widthPixels * 0.18).roundToInt()
                val width = resources.dpToPx(44)
                layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                    setMargins(margin, 0, margin - width, 0)
                }
            }
        }
    }

    override fun injectDependencies() {
        clientComponent = App.getInstance().appComponent.clientComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_container_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read here because only showFragment needs it, for the pending child.
        addToBackStack = arguments?.getBoolean(EXTRA_ADD_TO_BACK_STACK, false) ?: false

        pendingFragment?.let {
            showFragment(it, addToBackStack)
        }

        childFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged()
        }

        binding.ivBack.setOnClickListener { onBackArrowClick(it) }
        binding.btnClose?.setOnClickListener { onCancelClick(it) }
        binding.ivAction.setOnClickListener { onBackClick(it) }

    }

    private fun onBackArrowClick(view: View) {
        popOrDismiss()
    }

    private fun onBackStackChanged() {
        updateToolbarVisibility()
    }

    fun setTitle(title: String?) {
        // A null title falls back to the delivery_home string.
        binding.tvTitle.text = title ?: getString(R.string.delivery_home)
    }

    fun setTriggerVisible(visible: Boolean) {
        binding.ivTrigger.isVisible = visible
    }

    fun showPromotion(promotionCode: String, addToStack: Boolean) {
        showFragment(GoodsListFragment.newInstance(promotionCode), addToStack)
        with(binding) {
            // The optional spacer takes the place of the hidden back arrow.
            ivBack.isVisible = false
            spacerButtonBack?.isVisible = true
        }
    }

    fun showToolbar() {
        binding.toolbar.isVisible = true
    }

    fun setIcon2(iconRes: Int) {
        with(binding) {
            ivAction.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), iconRes)
            )
            ivAction.setVisible()
        }
    }

    fun hideToolbar() {
        binding.toolbar.isVisible = false
    }

    /**
     * Blocks cancelling by touch outside and by the default back handling, then forces the sheet
     * expanded and turns off dragging so the user cannot swipe it away.
     */
    fun makeNotCancelable() {
        dialog?.setCancelable(false)
        val bottomSheet =
            (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    fun setHandleVisible(visible: Boolean) {
        binding.btnClose?.isVisible = visible
    }

    fun expandSheet() {
        (dialog as? BottomSheetDialog)?.let { bottomSheet ->
            bottomSheet.findViewById<View>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    fun showCloseIcons() {
        binding.tvTitle.isVisible = false
        binding.logoName?.isVisible = true
        binding.logo?.isVisible = true
    }

    /**
     * Pops a child only when more than one is stacked, so the first stacked child is never popped
     * on its own; with one or zero entries the sheet closes. Nothing happens unless homeListener
     * returns true.
     */
    fun popOrDismiss() {
        if (homeListener?.onBackPressHandled() == true) {
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStack()
            } else {
                dismissDialog()
            }
        }
    }

    /**
     * cancel, unlike dismiss, also fires any cancel listener set on the dialog.
     */
    fun dismissDialog() = dialog?.cancel()

    private fun updateToolbarVisibility() {
        // This only hides the toolbar; showFragment or showToolbar shows it again.
        if (childFragmentManager.backStackEntryCount == 0) {
            binding.toolbar.setGone()
        }
    }

    fun showFragment(fragment: Fragment, addToStack: Boolean) {
        if (addToStack) {
            binding.toolbar.setVisible()
        } else {
            binding.toolbar.setGone()
        }
        // add keeps earlier children beneath the new one, and each back stack entry is named after
        // the child's class. commit runs asynchronously, so the back stack count changes later.
        childFragmentManager.beginTransaction()
            .apply {
                add(R.id.container, fragment).apply {
                    if (addToStack) {
                        addToBackStack(fragment.javaClass.name)
                    }
                }
                commit()
            }

    }

    companion object Factory {
        private const val EXTRA_ADD_TO_BACK_STACK = "add_to_back_stack"
        private const val EXTRA_FULL_SCREEN = "add_full_screen"

        @JvmStatic
        fun createInstance(
            fragment: Fragment,
            addToStack: Boolean,
            fullScreen: Boolean
        ) = ContainerBottomSheetFragment()
            .apply {
                // The flags go in arguments and are read later by onCreateDialog and
                // onViewCreated; the child fragment is held in a field instead.
                arguments = Bundle().apply {
                    putBoolean(EXTRA_ADD_TO_BACK_STACK, addToStack)
                    putBoolean(EXTRA_FULL_SCREEN, fullScreen)
                }
                pendingFragment = fragment
            }
    }
}
