/*
 * Renders a server-described info screen. The presenter passes an ObtaDorContainer to showContent,
 * which colors the root, sets up the close icon, stacks content blocks top to bottom in a
 * ConstraintLayout through addBlocks and createView, and binds up to two buttons. Button taps go
 * through handleButtonAction to a browser, a web view, closing, or cabinet menu navigation. The
 * fragment runs either as a standalone screen or inside a bottom sheet, depending on whether
 * parentCallbacks is non-null, and that mode changes margins, closing and navigation.
 * showBackButton is written by showContent and read by the back handler that onStart registers and
 * onStop removes.
 */
package obtaDor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.extensions.dpToPxWithResources
import app.extensions.parseColorOrDefault
import app.extensions.pxToDp
import app.extensions.setGone
import app.extensions.setOnDebouncedClick
import app.extensions.setVisible
import app.urlbrowser.BottomSheetWebFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import gb.cydatra.R
import gb.cydatra.databinding.FragmentObtaDorBinding
import gb.cydatra.model.api.response.dataContainer.ButtonData
import gb.cydatra.model.api.response.dataContainer.InfoBlock
import gb.cydatra.model.api.response.dataContainer.InfoButton
import gb.cydatra.model.api.response.dataContainer.ObtaDorContainer
import gb.cydatra.ui.feature.main.infopage.ObtaDorPresenter
import app.cydatra.utils.AppRequestManager
import app.cydatra.utils.CookieManagerAvailability
import app.cydatra.utils.GlideUtils
import logging.Logger
import moxy.ktx.moxyPresenter
import ui.text.TextAligned.AlignmentHelper.Companion.toAlignmentCode

class ObtaDorFragment : BaseMvpFragment(), ObtaDorView {

    companion object {
        @JvmStatic
        fun newInstance(): ObtaDorFragment {
            return ObtaDorFragment()
        }
    }

    /**
     * Assigned in setupComponent; the presenter delegate reads it, so setupComponent must run
     * before the presenter is first accessed, or the lateinit access throws.
     */
    private lateinit var clientComponent: PresenterComponent
    private val presenter: ObtaDorPresenter by moxyPresenter {
        clientComponent.getObtaDorPresenter()
    }
    private val binding by viewBinding<FragmentObtaDorBinding>()
    /**
     * Created on first use, so the request manager exists only once a photo block with a non-empty
     * URL is rendered.
     */
    private val imageLoader: AppRequestManager by lazy {
        GlideUtils.getRequestManagerForFragment(this)
    }

    /**
     * Stays null until showContent runs; after that it is true only when the close icon is not
     * requested and the fragment is standalone.
     */
    private var showBackButton: Boolean? = null

    override fun showProgress() {
        binding.progressBar.setVisible()
    }

    override fun hideProgress() {
        binding.progressBar.setGone()
    }

    override fun setupComponent() {
        clientComponent = getAppComponent().clientComponent
    }

    override fun showContent(data: ObtaDorContainer) {
        // Example: a standalone screen with isShowCloseIcon null gives !false && !false = true,
        // while the same data inside the bottom sheet gives false, so the back handler consumes
        // the press without closing.
        showBackButton = !(data.isShowCloseIcon == true) && !isTriggerType()

        // A blocked container shown in the bottom sheet hides the trigger and makes the sheet
        // non-cancelable, so the user can leave only through the screen's own controls.
        if (isTriggerType() && data.isBlocked()) {
            parentCallbacks?.setTriggerVisible(false)
            parentCallbacks?.makeNotCancelable()
        }

        binding.rootContainer.setBackgroundColor(requireContext().parseColorOrDefault(data.bgColor, R.color.white))

        with(binding.closeIcon) {
            visibility = if (data.isShowCloseIcon == true) View.VISIBLE else View.GONE
            setOnClickListener { closeScreen() }
            (layoutParams as ConstraintLayout.LayoutParams).topMargin =
                when {
                    // The icon's top margin is 16dp in every case except a non-blocked bottom
                    // sheet, where it is 0.
                    isTriggerType() && data.isBlocked() -> 16.dpToPxWithResources(resources)
                    isTriggerType() -> 0
                    else -> 16.dpToPxWithResources(resources)
                }
        }

        // Starting from id 0, which equals ConstraintSet.PARENT_ID, with margin 0 pins the first
        // rendered block to the top of contentLayout.
        addBlocks(binding.contentLayout, data.contents, 0, 0, ::createView)
        renderButtons(data.buttons)
    }

    override fun showMessage(text: String) {
        host?.showMessage(text)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_main_info_page, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Always returns true, so the back press is consumed. The screen closes only when
        // showBackButton is not false, and that includes the null state before content has loaded.
        host?.setBackHandler {
            if (showBackButton != false) {
                closeScreen()
            }
            true
        }
    }

    override fun onStop() {
        super.onStop()
        host?.setBackHandler(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Для планшетов центрируем контейнер
        val isTablet = resources.getBoolean(R.bool.tablet)
        if (isTablet && !isTriggerType()) {
            val screenWidth = resources.displayMetrics.widthPixels
            // Example: a 1080 px wide screen gives (1080 - 540) / 2 = 270 px per side; the result
            // is passed through pxToDp before being used as the left and right margins.
            val fixedWidthPx = 540
            val sideMarginPx = (screenWidth - fixedWidthPx) / 2
            val sideMarginDp = pxToDp(sideMarginPx, resources)

            val layoutParams = binding.rootContainer.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(sideMarginDp, 0, sideMarginDp, 0)
            binding.rootContainer.layoutParams = layoutParams
        }

        if (isTriggerType()) {
            // In bottom sheet mode the sheet's drag handle is hidden.
            parentCallbacks?.setHandleVisible(false)
        }
    }

    /** Shown as the launch trigger: inside the bottom sheet container rather than as a screen. */
    private fun isTriggerType(): Boolean = parentCallbacks != null

    override fun showShareMessage() {
        showMessage(getString(R.string.share_app_message))
    }

    private fun renderButtons(buttons: List<InfoButton>?) {
        // Only the first two entries are used and any others are ignored; a null or shorter list
        // leaves the unused button views untouched.
        buttons?.getOrNull(0)?.let { firstButton ->
            bindButton(binding.btnFirst, firstButton.data)
        }
        buttons?.getOrNull(1)?.let { secondButton ->
            bindButton(binding.btnSecond, secondButton.data)
        }
    }

    private fun bindButton(button: MaterialButton, data: ButtonData) {
        // Background and stroke fall back to white when the server color can't be parsed, while
        // the text color uses the helper's own default.
        button.setBackgroundColor(button.context.parseColorOrDefault(data.buttonColor, R.color.white))
        button.strokeColor = ColorStateList.valueOf(button.context.parseColorOrDefault(data.borderColor, R.color.white))
        button.strokeWidth = data.borderWidth
        button.text = data.text ?: ""
        button.typeface = ResourcesCompat.getFont(button.context, data.fontId())
        button.setTypeface(button.typeface, data.textStyle())
        button.setTextColor(button.context.parseColorOrDefault(data.textColor))
        // The underline flag is only ever set here, never cleared, and assigning it replaces all
        // other paint flags.
        if (data.isTextUnderline) button.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        button.setTextSize(data.textSize.toFloat())
        button.visibility = View.VISIBLE
        // Null action, URL or menu item become empty strings, so a missing action reaches the else
        // branch of handleButtonAction.
        button.setOnDebouncedClick {
            handleButtonAction(data.buttonAction ?: "", data.buttonUrl ?: "", data.menuItem ?: "")
        }
    }

    private fun createView(ctx: Context, block: InfoBlock): View? {
        // Unknown block types give null, which addBlocks skips without breaking the chain of
        // constraints.
        return when (block.type) {
            "Текст" -> {
                TextView(ctx).apply {
                    autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES
                    setLinkTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.link_color))
                    text = block.data.text ?: ""
                    typeface = ResourcesCompat.getFont(ctx, block.data.fontId())
                    setTypeface(typeface, block.data.textStyle())
                    setTextColor(ctx.parseColorOrDefault(block.data.textColor))
                    if (block.data.isTextUnderline) paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    setTextSize(block.data.textSize.toFloat())
                    textAlignment = block.data.toAlignmentCode()
                }
            }
            "Фото" -> {
                ImageView(ctx).apply {
                    // An empty or null URL leaves the ImageView without an image; it still takes
                    // part in the layout.
                    block.data.photoUrl?.takeIf { it.isNotEmpty() }?.let {
                        imageLoader.load(block.data.photoUrl)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(this)
                    }
                }
            }
            "Отступ" -> {
                // A spacer is an empty View whose height wraps no content, so the space it adds
                // comes only from its margins and those of its neighbours.
                View(ctx)
            }
            else -> null
        }
    }

    private fun addBlocks(
        mainLayout: ConstraintLayout,
        blocks: List<InfoBlock>?,
        startId: Int,
        topMarginDp: Int,
        blockFactory: (Context, InfoBlock) -> View?
    ) {
        // End of recursion: each call places one block and recurses on the rest of the list.
        if (blocks.isNullOrEmpty()) return

        val constraintSet = ConstraintSet()
        // Cloning the current layout keeps the constraints already applied to earlier blocks,
        // since applyTo replaces the layout's constraints with this set.
        constraintSet.clone(mainLayout)

        val currentBlock = blocks.first()
        // When the factory gives no view, the rest of the list is placed with the same anchor and
        // margin, so the next block attaches where the skipped one would have.
        val view = blockFactory.invoke(mainLayout.context, currentBlock) ?: run {
            addBlocks(mainLayout, blocks.drop(1), startId, topMarginDp, blockFactory)
            return
        }
        val viewId = view.also { it.id = View.generateViewId() }.id

        mainLayout.addView(view)


        // The first block hangs from the parent's top edge; every later one hangs from the
        // previous view's bottom edge.
        val convertSide = if (startId == ConstraintSet.PARENT_ID) ConstraintSet.TOP else ConstraintSet.BOTTOM

        constraintSet.constrainWidth(viewId, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
        constraintSet.connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, currentBlock.marginHorizontal.dpToPxWithResources(resources))
        constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, currentBlock.marginHorizontal.dpToPxWithResources(resources))
        // The top margin is the previous block's marginBottom. Example: a block with marginBottom
        // 8 places the next view 8dp below its bottom, and both sides are inset by each block's
        // own marginHorizontal.
        constraintSet.connect(viewId, ConstraintSet.TOP, startId, convertSide, topMarginDp.dpToPxWithResources(resources))

        constraintSet.applyTo(mainLayout)

        // Recursion depth equals the number of blocks, and drop(1) builds a new list on each step.
        addBlocks(mainLayout, blocks.drop(1), viewId, currentBlock.marginBottom, blockFactory)
    }

    private fun handleMenuItem(menuItem: String?) {
        // Navigation items first leave this screen, by dismissing the sheet or by popping back to
        // the main screen, and then open their target through the host.
        when (menuItem) {
            "ЛичныеДанные" -> {
                if (isTriggerType()) {
                    parentCallbacks?.dismissDialog()
                } else {
                    (activity as? gb.cydatra.ui.activity.home.HomeActivity)?.popAllFragments()
                    host?.openMainScreen()
                }
                host?.openPersonalData()
            }

            "Промокоды" -> {
                if (isTriggerType()) {
                    parentCallbacks?.dismissDialog()
                } else {
                    (activity as? gb.cydatra.ui.activity.home.HomeActivity)?.popAllFragments()
                    host?.openMainScreen()
                }
                host?.openPromoCodes()
            }

            "Уведомления" -> {
                if (isTriggerType()) {
                    parentCallbacks?.dismissDialog()
                } else {
                    (activity as? gb.cydatra.ui.activity.home.HomeActivity)?.popAllFragments()
                    host?.openMainScreen()
                }
                host?.openNotifications()
            }

            "ОценитьПриложение" -> host?.openReviewApp()

            "ПоделитьсяСДругом" -> presenter.observeShareResult()

            else -> {
                if (isTriggerType()) {
                    parentCallbacks?.dismissDialog()
                } else {
                    (activity as? gb.cydatra.ui.activity.home.HomeActivity)?.popAllFragments()
                    host?.openMainScreen()
                }
                host?.openMainScreen()
            }
        }
    }

    private fun handleButtonAction(
        action: String,
        buttonUrl: String,
        menuItem: String
    ) {
        // Actions are matched exactly as sent by the server; anything unmatched, including an
        // empty string, is only logged.
        when (action) {
            "ПереходПоСсылкеСОткрытиемБраузера" -> openBrowser(buttonUrl)
            "ПереходПоСсылкеСОткрытиемВебВью" -> showWebView(buttonUrl)
            "ЗакрытьОкно" -> closeScreen()
            "ПерейтиВПунктМенюКабинета" -> handleMenuItem(menuItem)
            "ДипЛинк" -> Toast.makeText(requireContext(), "Open deep link", Toast.LENGTH_SHORT).show()
            else -> Logger.log("No such button actions")

        }
    }

    private fun openBrowser(buttonUrl: String) {
        host?.openBrowser(buttonUrl)
    }

    private fun showWebView(buttonUrl: String) {
        val fragmentManager = childFragmentManager
        // The web view opens in a bottom sheet only when the cookie manager is available;
        // otherwise the host shows a cookie error instead.
        if (CookieManagerAvailability.isCookieManagerAvailable()) {
            val bottomSheetWebFragment = BottomSheetWebFragment.newInstance(buttonUrl)
            bottomSheetWebFragment.show(fragmentManager, "javaClass")
        } else {
            host?.showCookieError()
        }
    }

    private fun closeScreen() {
        // Presenter data is cleared before the screen is left by either route, in both display
        // modes.
        presenter.clearObtaDorData()
        if (isTriggerType()) {
            parentCallbacks?.dismissDialog()
        } else if (isTriggerType()) {
            parentCallbacks?.dismissDialog()
        } else {
            (activity as? gb.cydatra.ui.activity.home.HomeActivity)?.popAllFragments()
            host?.openMainScreen()
        }
    }
}
