/*
 * Shows one story page: a background color, a full-screen image, an optional title and text block,
 * an action button, and left and right tap zones that step a StoriesProgressView. bind() resets
 * the page and starts the image load. Only after the load reports back does it lay out and style
 * the text and button. On failure it hides them, detaches the hold-to-pause touch listeners and
 * shows a retry that binds the same page again. Holding a tap zone pauses progress and releasing
 * it resumes. loadingLiveData is true while a load is pending and drives the spinner once
 * observeLoading has been given a lifecycle owner.
 */
package gb.cydatra.ui.view.stories

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.extensions.getStoryButtonTextStyle
import app.extensions.getStoryTextStyle
import app.extensions.getStoryTitleTextStyle
import app.extensions.dpToPx
import app.extensions.parseColorOrDefault
import app.extensions.setGone
import app.extensions.setOnDebouncedClick
import app.extensions.setVisible

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

import gb.cydatra.R
import gb.cydatra.databinding.ViewStoryPageBinding
import gb.cydatra.domain.model.stories.StoryPage
import gb.cydatra.model.enums.story.HorizontalState
import gb.cydatra.model.enums.story.StoryType
import gb.cydatra.model.enums.story.VerticalState
import app.cydatra.utils.AppRequestManager
import app.cydatra.utils.GlideUtils
import app.cydatra.utils.ImageLoader

class StoryPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * CreateMethod.BIND binds views that are already present, so init inflates the layout before
     * any binding access.
     */
    private val binding: ViewStoryPageBinding by viewBinding(CreateMethod.BIND)

    /**
     * Assigned from outside. While it is null, taps, holds and the action button have no effect on
     * progress.
     */
    var progressView: StoriesProgressView? = null
    private var lastTouchDownTime: Long = 0

    private var page: StoryPage? = null

    /**
     * Set to false at the start of each bind, then set to the load result when the image callback
     * runs.
     */
    var isImageLoaded: Boolean = false

    /**
     * True while a tap zone is held or after the action button is pressed, until release, cancel
     * or resumeProgress.
     */
    var isPaused: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Set to true when loadBackground starts and back to false after bind's callback has run.
     */
    private var loadingLiveData = MutableLiveData<Boolean>(false)
    private val requestManager: AppRequestManager = GlideUtils.getRequestManager(context)

    private val touchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            // Returning false lets the gesture continue, so a short tap still reaches the zone's
            // click listener.
            MotionEvent.ACTION_DOWN -> {
                lastTouchDownTime = System.currentTimeMillis()
                progressView?.pause()
                isPaused = true
                return@OnTouchListener false
            }

            MotionEvent.ACTION_UP -> {
                // Example: a down at 1000 and an up at 1300 give 300, so the listener returns
                // false and the click steps the page. An up at 1500 gives 500, so the event is
                // consumed and the hold only paused progress.
                val now = System.currentTimeMillis()
                progressView?.resume()
                isPaused = false
                // a press held longer than 400 ms is consumed so it is not taken as a tap
                return@OnTouchListener 400L < now - lastTouchDownTime
            }

            // A cancelled gesture resumes progress and then falls through to return false.
            MotionEvent.ACTION_CANCEL -> {
                progressView?.resume()
                isPaused = false
            }
        }

        false
    }

    init {
        inflate(context, R.layout.view_story_page, this)

        binding.viewPrev.setOnClickListener { onPrevTap(it) }
        // Both zones share one listener instance, and bind detaches or reattaches it depending on
        // the load result.
        binding.viewPrev.setOnTouchListener(touchListener)
        binding.viewNext.setOnClickListener { onNextTap(it) }
        binding.viewNext.setOnTouchListener(touchListener)
    }

    // ======================= BINDINGS =======================

    private fun CardView.applyActionLayout(
        horizontalState: HorizontalState,
        verticalState: VerticalState
    ) {
        // The cast throws unless the card's parent gives it ConstraintLayout params. These params
        // are changed in place, so values from an earlier bind persist unless they are
        // overwritten.
        val params = layoutParams as ConstraintLayout.LayoutParams
        // START, CENTER and END make the card wrap its content and set a horizontal bias of 0, 0.5
        // or 1 within its horizontal constraints. OTHER keeps whatever width and bias are already
        // there.
        when (horizontalState) {
            HorizontalState.MATCH_PARENT -> params.width = ViewGroup.LayoutParams.MATCH_PARENT
            HorizontalState.START -> {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.horizontalBias = 0f
            }
            HorizontalState.CENTER -> {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.horizontalBias = 0.5f
            }
            HorizontalState.END -> {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.horizontalBias = 1f
            }
            HorizontalState.OTHER -> {}
        }

        // TOP, CENTER and BOTTOM pin both edges to the parent and pick a vertical bias below a
        // 56dp margin. BEFORE_TEXT ends the card at the text block's top, and AFTER_TEXT starts it
        // 16dp below the text block's bottom. Each branch unsets the links it does not use, so
        // links left from a previous page do not remain.
        when (verticalState) {
            VerticalState.TOP -> {
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.topMargin = resources.dpToPx(56)
                params.verticalBias = 0f
            }
            VerticalState.CENTER -> {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                params.topMargin = resources.dpToPx(56)
                params.verticalBias = 0.5f
            }
            VerticalState.BOTTOM -> {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                params.topMargin = resources.dpToPx(56)
                params.verticalBias = 1f
            }
            VerticalState.BEFORE_TEXT -> {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.bottomToTop = R.id.content_text
                params.topMargin = resources.dpToPx(56)
                params.verticalBias = 1f
            }
            VerticalState.AFTER_TEXT -> {
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToBottom = R.id.content_text
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                params.topMargin = resources.dpToPx(16)
                params.verticalBias = 0f
            }
            // OTHER leaves the constraints unchanged, including any left by a previous page's
            // bind.
            VerticalState.OTHER -> {}
        }

        // Assigning layoutParams again makes the changed values take effect in the next layout.
        layoutParams = params
    }

    private fun bindAction(page: StoryPage) {

        if (page.showButton) {
            binding.cvAction.applyActionLayout(page.horizontalState, page.verticalState)
            // Button card and text colors fall back to white and black respectively if
            // parseColorOrDefault cannot use the page value.
            binding.cvAction.applyCardColor(page.buttonColor)

            with(binding.btnAction) {
                // The underline is a paint flag, so it applies to the whole button label.
                getPaint().setUnderlineText(page.buttonTextIsUnderline)
                applyFont(page.buttonTextFont, getStoryButtonTextStyle(page))
                applyTextColor(page.buttonTextColor)
                text = page.buttonText
            }

            binding.cvAction.setVisible()
        } else {
            binding.cvAction.setGone()
        }
    }

    private fun bindText(page: StoryPage) {
        binding.tvDesc.apply {
            getPaint().setUnderlineText(page.textIsUnderline)
            text = page.text

            applyTextColor(page.textColor)
            applyFont(page.textFont, getStoryTextStyle(page))
        }
    }

    private fun bindTitle(page: StoryPage) {
        binding.tvTitle.apply {
            getPaint().setUnderlineText(page.titleIsUnderline)
            text = page.title

            applyTextColor(page.titleColor)
            applyFont(page.titleFont, getStoryTitleTextStyle(page))
        }
    }

    private fun setStoryType(page: StoryPage) {
        // WITHOUT_TEXT and OTHER hide the text block. Every other type positions it and then
        // styles the title and body.
        if (page.pageType != StoryType.WITHOUT_TEXT && page.pageType != StoryType.OTHER) {
            binding.contentText.setVisible()
            setTextState(page)
            bindTitle(page)
            bindText(page)
        } else {
            binding.contentText.setGone()
        }
    }

    private fun setTextState(page: StoryPage) {
        val params = binding.contentText.layoutParams as ConstraintLayout.LayoutParams
        // Types other than CENTER, TOP and BOTTOM keep the margin and bias already on the text
        // block.
        when (page.pageType) {
            StoryType.CENTER -> {
                params.topMargin = resources.dpToPx(56)
                params.verticalBias = 0.5f
            }

            StoryType.TOP -> {
                // When the button sits before the text, a 138dp margin pushes the text lower than
                // the usual 56dp to make room for the button above it.
                if (page.verticalState.isBeforeText) {
                    params.topMargin = resources.dpToPx(138)
                } else {
                    params.topMargin = resources.dpToPx(56)
                }
                params.verticalBias = 0.0f
            }

            StoryType.BOTTOM -> {
                params.topMargin = resources.dpToPx(56)
                params.verticalBias = 1f
            }

            else -> {}
        }

        binding.contentText.setLayoutParams(params)
    }

    // ======================= ACTIONS =======================

    private fun onPrevTap(view: View) {
        progressView?.previous()
    }

    private fun onNextTap(view: View) {
        progressView?.next()
    }

    private fun loadBackground(view: ImageView, url: String, callback: (Boolean) -> Unit) {
        loadingLiveData.value = true

        // An empty URL counts as an immediate success and hides the image, so the page shows only
        // its background color.
        if (url.isNotEmpty()) {
            // The request sends ImageLoader.authHeaders and uses DiskCacheStrategy.ALL, which
            // caches both the source data and the decoded image. ImageLoadListener passes the
            // outcome to bind's lambda.
            requestManager.loadModel(GlideUrl(url, ImageLoader.authHeaders))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .listener(ImageLoadListener(callback))
                .into(view)

            // The image view is shown right away, before the load finishes.
            view.setVisible()
        } else {
            callback(true)
            view.setGone()
        }
    }

    // ======================= PUBLIC =======================

    fun bind(item: StoryPage, callback: (Boolean) -> Unit) {
        isImageLoaded = false
        page = item

        // Text and button stay hidden until the load reports success, so they never appear over a
        // failed image.
        binding.contentText.setGone()
        binding.cvAction.setGone()
        binding.errorHolder.hide()

        binding.viewBackground.applyBackground(item.backgroundColor)
        loadBackground(binding.fullScreenImage, item.backgroundUrl) { success ->
            if (success) {
                binding.errorHolder.hide()
                // Reattaches the touch listeners, which an earlier failed load may have removed.
                binding.viewPrev.setOnTouchListener(touchListener)
                binding.viewNext.setOnTouchListener(touchListener)
                // This reads the field rather than item, so if bind ran again before this load
                // finished, the newest page is the one laid out.
                page?.let { setStoryType(it) }
                page?.let { bindAction(it) }
            } else {
                binding.contentText.setGone()
                binding.cvAction.setGone()
                // Without touch listeners, holding a zone no longer pauses, although the click
                // listeners still step pages.
                binding.viewNext.setOnTouchListener(null)
                binding.viewPrev.setOnTouchListener(null)
                // The retry action calls bind again with the same item and callback, which
                // restarts the whole load.
                binding.errorHolder.showDataLoadingError(
                    { bind(item, callback) },
                    null
                )
            }

            isImageLoaded = success
            callback(success)
            // Loading is cleared only after the caller's callback has run.
            loadingLiveData.value = false
        }
    }

    fun setButtonClickListener(action: () -> Unit) = with(binding) {
        // A click pauses progress and sets isPaused before the action runs. Nothing here resumes
        // it, so the caller must use resumeProgress afterwards.
        cvAction.setOnDebouncedClick(800) {
            progressView?.pause()
            isPaused = true

            action()
        }
    }

    fun observeLoading(owner: LifecycleOwner) {
        // Each call registers one more observer. The spinner is VISIBLE while loading and GONE
        // otherwise.
        val observer = Observer<Boolean> { isLoading ->
            binding.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        loadingLiveData.observe(owner, observer)
    }

    /**
     * After this, taps, holds and the action button no longer reach any progress view.
     */
    fun clearProgressView() {
        progressView = null
    }

    fun resumeProgress() {
        progressView?.resume()
        isPaused = false
    }

    // ======================= UI EXT =======================
    private fun View.applyBackground(color: String) {
        // The page background is given default_story_background as its fallback resource.
        setBackgroundColor(
            context.parseColorOrDefault(
                color = color,
                defaultRes = R.color.default_story_background
            )
        )
    }

    private fun CardView.applyCardColor(
        color: String
    ) {
        setCardBackgroundColor(
            context.parseColorOrDefault(
                color = color,
                defaultRes = R.color.white
            )
        )
    }

    private fun TextView.applyTextColor(
        color: String
    ) {
        setTextColor(
            context.parseColorOrDefault(
                color = color,
                defaultRes = R.color.black
            )
        )
    }

    private fun TextView.applyFont(fontName: String, style: Int) {
        // The style from the getStory*TextStyle helpers is applied on top of the chosen font
        // family.
        setTypeface(
            ResourcesCompat.getFont(
                context,
                fontResourceFor(fontName = fontName)
            ), style
        )
    }

    private fun fontResourceFor(fontName: String): Int {
        // Maps the page's font name to a Gerbera font resource. Any name not listed, including an
        // empty one, falls back to the regular weight.
        return when (fontName) {
            "Medium" -> R.font.gerbera_medium
            "Bold" -> R.font.gerbera_bold
            "Black" -> R.font.gerbera_black
            "Light" -> R.font.gerbera_light
            else -> R.font.gerbera_regular
        }
    }
}
