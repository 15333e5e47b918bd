/*
 * Renders one server-configured information block as a card with a title, description, optional
 * action button and optional icon, and handles taps on that button. bind stores the block, the
 * share callback and the host fragment, then styles each child view from the block's strings for
 * colors, fonts, underline and placement. The click handler reads the stored block when the tap
 * happens, so it always acts on the block from the latest bind. Browser, web sheet, info message
 * and profile actions all go through the host fragment and its activity, and do nothing if the
 * activity is not a HomeActivity.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.ViewInformationBlockBinding
import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer
import gb.cydatra.model.dto.InfoMessageDto
import gb.cydatra.model.enums.Tab
import gb.cydatra.model.enums.informationblock.ButtonAction
import gb.cydatra.model.enums.story.HorizontalState
import gb.cydatra.model.enums.story.VerticalState
import gb.cydatra.ui.activity.home.HomeActivity
import app.cydatra.utils.AppRequestManager
import app.cydatra.utils.CookieManagerAvailability
import app.cydatra.utils.GlideUtils
import com.bumptech.glide.load.model.Headers as ImageHeaders
import app.bottomsheet.BaseMvpFragment
import app.extensions.getInfoButtonTextStyle
import app.extensions.parseColorOrDefault
import app.extensions.setGone
import app.extensions.setOnDebouncedClick
import app.extensions.setVisible
import app.extensions.getInfoTextStyle
import app.extensions.getInfoTitleTextStyle
import app.urlbrowser.BottomSheetWebFragment
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.engine.DiskCacheStrategy

class InformationBlockView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * The binding is only read inside bind, which runs after init has inflated the layout into this
   * view.
   */
  private val binding by viewBinding<ViewInformationBlockBinding>(CreateMethod.BIND)
  private var informationBlock: InformationBlockContainer? = null
  private var parentFragment: Fragment? = null
  private var isLoading = MutableLiveData(false)
  private var shareAppAction: (String) -> Unit = { }
  private val imageLoader: AppRequestManager = GlideUtils.getRequestManager(context)
  /**
   * Used only by openProfile, to record the block's menu item.
   */
  val informationBlockInteractor = App.getInstance().getAppComponent().getClientComponent().getNetworkSdk()

  init {
    inflate(context, R.layout.view_information_block, this)
  }

    fun bind(item: InformationBlockContainer, shareAppAction: (String) -> Unit) {
        this.shareAppAction = shareAppAction
        informationBlock = item
        // The fragment that holds this view (MainFragment); throws when there is none.
        parentFragment = FragmentManager.findFragment<Fragment>(this)
        // When showBlock is false nothing is touched, so the views keep whatever visibility and
        // content they had before.
        if (item.showBlock){
            binding.container.setVisible()
            binding.container.applyCardBackgroundColor(item.backgroundColor)
            binding.container.applyStrokeColor(item.strokeColor)
            // Title and description are hidden when their text is empty, so a block with only a
            // description shows no blank title row.
            if (item.titleText.isNotEmpty()) {
              binding.tvTitle.setVisible()
              binding.tvTitle.text = item.titleText
              binding.tvTitle.applyTextStyle(item.titleTextStyle, getInfoTitleTextStyle(item))
              binding.tvTitle.setTextUnderlined(item.isTitleTextUnderlined)
              binding.tvTitle.applyTextColor(item.titleColor)
            } else {
              binding.tvTitle.setGone()
            }
            if (item.text.isNotEmpty()) {
              binding.tvDesc.setVisible()
              binding.tvDesc.text = item.text
              binding.tvDesc.applyTextStyle(item.textStyle, getInfoTextStyle(item))
              binding.tvDesc.setTextUnderlined(item.isTextUnderlined)
              binding.tvDesc.applyTextColor(item.textColor)
            } else {
              binding.tvDesc.setGone()
            }
            // Button text and styling are applied even when showButton is false; only the card's
            // visibility depends on that flag.
            binding.tvAction.text = item.buttonText
            binding.tvAction.applyTextStyle(item.buttonTextStyle, getInfoButtonTextStyle(item))
            binding.tvAction.setTextUnderlined(item.isButtonTextUnderlined)
            binding.tvAction.applyTextColor(item.buttonTextColor)
            binding.cvAction.visibility = if (item.showButton) VISIBLE else GONE
            binding.cvAction.alignButtonHorizontally(HorizontalState.fromString(item.horizontalButtonPlacement))
            binding.cvAction.applyCardBackgroundColor(item.buttonColor)
            binding.cvAction.setAction()
            // The callback passed to loadIcon ignores its result, so a failed icon load leaves the
            // image view visible.
            if (item.iconUrl.isNotEmpty()) {
              loadIcon(binding.ivRight, item.iconUrl, {})
              binding.ivRight.alignIconVertically(VerticalState.fromString(item.verticalImagePlacement))
            } else {
              binding.ivRight.setGone()
            }
          }
    }

    /**
     * 800 is passed to setOnDebouncedClick as its interval. A null block or unknown action string
     * falls through to the empty branch.
     */
    private fun CardView.setAction() {
        this.setOnDebouncedClick(800) {
            when (ButtonAction.getByValue(informationBlock?.buttonAction ?: "")){
              ButtonAction.OPEN_BROWSER -> openBrowser(informationBlock?.buttonUrl ?: "")
              ButtonAction.OPEN_WEBVIEW -> showBottomSheet(informationBlock?.buttonUrl ?: "")
              ButtonAction.OPEN_BOTTOMSHEET -> showInfoMessage(informationBlock?.bottomSheetImageUrl ?: "")
              ButtonAction.OPEN_PROFILE -> openProfile()
              ButtonAction.OPEN_SHARE -> shareAppAction.invoke("ИнформационныйБлок")
              else -> {}
            }
        }
    }

  private fun openBrowser(filename: String) {
    (parentFragment?.activity as? HomeActivity)?.openBrowser(filename)
  }

  /**
   * Does nothing when there is no parent fragment. If the cookie manager is unavailable, the
   * activity shows a message instead of the web sheet.
   */
  private fun showBottomSheet(url: String) {
    val wfm = parentFragment?.childFragmentManager
    wfm?.let { fm ->
      if (CookieManagerAvailability.isCookieManagerAvailable()) {
        BottomSheetWebFragment.newInstance(url)
          .show(fm, "javaClass")
      } else {
        (parentFragment?.activity as? HomeActivity)?.showWebViewUnavailableMessage()
      }
    }
  }

  private fun showInfoMessage(authorImg: String){
    (parentFragment?.activity as? HomeActivity)?.showInfoMessage(InfoMessageDto(urlImage = authorImg))
  }

  /**
   * Sets isLoading to true before starting. Empty names skip Glide, report success and hide the
   * view.
   */
  private fun loadIcon(imageView: ImageView, filename: String, callback: (Boolean) -> Unit) {
    isLoading.setValue(true)
    if (filename.isNotEmpty()) {
      // Every downloaded icon is cached on disk, both the source and transformed results, under
      // DiskCacheStrategy.ALL.
      imageLoader
        .loadModel(GlideUrl(filename, ImageHeaders.DEFAULT))
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .addListener(addListener(callback))
        .into(imageView)
      imageView.setVisible()
    } else {
      callback.invoke(true)
      imageView.setGone()
    }
  }

  /**
   * Both callbacks return false, so Glide still performs its default handling of the target after
   * the callback runs.
   */
  private fun addListener(callback: (Boolean) -> Unit) = object : RequestListener<Drawable> {
    override fun onResourceReady(
      resource: Drawable?,
      model: Any?,
      target: Target<Drawable>?,
      dataSource: DataSource?,
      isFirstResource: Boolean
    ): Boolean {
      callback.invoke(true)
      return false
    }

    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>?,
      isFirstResource: Boolean
    ): Boolean {
      callback.invoke(false)
      return false
    }
  }

  /**
   * The profile tab is selected only when the host activity is a HomeActivity, but the menu item
   * is always stored, as an empty string when the block or its menuItem is null.
   */
  private fun openProfile() {
    val activity =parentFragment?.activity
    if(activity is HomeActivity)
    (activity as HomeActivity).selectTab(Tab.TAB_PROFILE)
    val currentMenuItem = informationBlock?.menuItem ?: ""
    informationBlockInteractor.setCurrentMenuItem(currentMenuItem)
  }

  /**
   * Every case anchors top and bottom to the parent (id 0) and clears the cross-sibling
   * constraints. Bias then positions the icon within the free space: for example, 0.5 splits 40 px
   * of slack into 20 above and 20 below. Any other state leaves the params unchanged.
   */
  private fun ImageView.alignIconVertically(alignment: VerticalState) {
    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    when (alignment) {
      VerticalState.TOP -> {
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        layoutParams.verticalBias = 0.0f
      }
      VerticalState.CENTER -> {
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.verticalBias = 0.5f
      }
      VerticalState.BOTTOM -> {
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.verticalBias = 1.0f
      }
      else -> {
      }
    }
    // Assigning the params back makes the view pick up the changed constraints.
    this.layoutParams = layoutParams
  }

    /**
     * MATCH_PARENT only changes the width and keeps the old bias. The other states wrap the
     * content and use bias 0, 0.5 or 1 to push the button to the start, the centre or the end.
     */
    private fun CardView.alignButtonHorizontally(alignment: HorizontalState) {
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        when (alignment) {
            HorizontalState.MATCH_PARENT -> layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            HorizontalState.START -> {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams.horizontalBias = 0.0f
            }
            HorizontalState.CENTER -> {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams.horizontalBias = 0.5f
            }
            HorizontalState.END -> {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams.horizontalBias = 1.0f
            }
            else -> {}
        }
        this.layoutParams = layoutParams
    }

    private fun MaterialCardView.applyStrokeColor(colorHex: String) {
        val color = context.parseColorOrDefault(colorHex, R.color.white)
        this.strokeColor = color
        // The stroke width is always 1 pixel whenever this runs, so every bound block gets a
        // border.
        this.strokeWidth = 1
    }

    /**
     * Sets or clears only the underline bit and keeps the other paint flags. For example, flags
     * that already hold anti-aliasing keep that bit in both branches.
     */
    private fun TextView.setTextUnderlined(value: Boolean) {
      this.paintFlags = when (value){
        true -> this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        false -> this.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
      }
    }

    /**
     * The font family comes from the style name, and defaultStyle is applied on top of it as the
     * typeface style.
     */
    private fun TextView.applyTextStyle(textStyle: String, defaultStyle: Int) {
        val typeface = textStyle.fontResourceForTextStyle()
        val face = ResourcesCompat.getFont(context, typeface)
        this.setTypeface(face, defaultStyle)
    }

    /**
     * The match is exact and case-sensitive, so "bold", an empty string or any unknown name falls
     * back to the regular font.
     */
    private fun String.fontResourceForTextStyle(): Int {
        return when (this) {
            "Light" -> R.font.gerbera_light
            "Medium" -> R.font.gerbera_medium
            "Bold" -> R.font.gerbera_bold
            "Black" -> R.font.gerbera_black
            else -> R.font.gerbera_regular
        }
    }

    /**
     * R.color.white is passed as the fallback for the background; text colors fall back to
     * R.color.black.
     */
    private fun CardView.applyCardBackgroundColor(colorHex: String) {
        val color = context.parseColorOrDefault(colorHex, R.color.white)
        this.setCardBackgroundColor(color)
    }

    private fun TextView.applyTextColor(colorHex: String) {
        val color = context.parseColorOrDefault(colorHex, R.color.black)
        this.setTextColor(color)
    }
}
