/*
 * Shows one story page as a Moxy MVP view, with StoryPresenter deciding what appears and this
 * fragment rendering it and forwarding events. The presenter is configured from the arguments
 * packed by newInstance. It then calls back into setStory, showPage, highlightPages and
 * updatePlayback to drive the progress bar. Touch and end events from StoriesProgressView go back
 * to the presenter or close the stories through the host's HomeNavigator. Outside intents go
 * through one activity-result launcher, and its result pauses the stories.
 */
package app.stories

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.extensions.setGone
import app.extensions.setVisible
import navigation.HomeNavigator
import app.urlbrowser.BottomSheetWebFragment
import app.util.preloadImages
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.FragmentStoryBinding
import gb.cydatra.domain.model.stories.StoryPage
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.params.ProductListIds
import gb.cydatra.ui.feature.story.page.StoryPageView2
import gb.cydatra.ui.feature.story.page.StoryPresenter
import gb.cydatra.ui.view.stories.StoriesProgressView
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.CookieManagerAvailability
import app.cydatra.utils.GlideApp
import app.cydatra.utils.IntentUtils
import app.cydatra.utils.ProductParamValue
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class StoryPageFragment : MvpAppCompatFragment(R.layout.fragment_story),
    StoryPageView2, StoriesProgressView.StoriesListener {

    companion object Factory {


        private const val ARG_STORY_ID = "arg_story_id"
        private const val ARG_SOURCE = "arg_source"

        /**
         * Build instances here, because the presenter factory reads the story id and delivery type
         * back out of this bundle.
         */
        fun newInstance(id: String, deliveryType: DeliveryType): StoryPageFragment {
            val args = Bundle()
            args.putString(ARG_STORY_ID, id)
            args.putParcelable(ARG_SOURCE, deliveryType)

            val storyPageFragment = StoryPageFragment()
            storyPageFragment.arguments = args
            return storyPageFragment
        }
    }

    private val presenter: StoryPresenter by moxyPresenter {
        App.getInstance().getAppComponent().getClientComponent().getStoryPresenter().also {
            // If an argument is missing, the code falls back to DeliveryType.DELIVERY and an empty
            // story id rather than failing.
            val deliveryType = arguments?.getParcelable<DeliveryType>(ARG_SOURCE) ?: DeliveryType.DELIVERY
            it.deliveryType = deliveryType
            val storyId = arguments?.getString(ARG_STORY_ID) ?: ""
            it.storyId = storyId
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView. Every access uses safe calls, so
     * presenter callbacks that arrive without a view do nothing.
     */
    private var binding: FragmentStoryBinding? = null

    private var listener: HomeNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement HomeNavigator, listener stays null and every navigation
        // request is silently dropped.
        if (context is HomeNavigator) listener = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress view is destroyed and unlinked from the story view before the binding is
        // released.
        binding?.progress?.destroy()
        binding?.storyView?.clearProgressView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumeStories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStoryBinding.bind(view).apply {
            // The story view gets its own reference to the progress view, and its loading
            // observation follows the view lifecycle rather than the fragment's.
            storyView.progressView = progress
            storyView.observeLoading(viewLifecycleOwner)
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding?.progress?.setStoriesListener(this)
        binding?.ivClose?.setOnClickListener(::onClickButton)
        binding?.storyView?.setButtonClickListener {
            presenter.onButtonClick()
        }
    }

    private fun onClickButton(view: View?) {
        listener?.closeStories()
    }

    override fun onTouchDown() {
        presenter.showNextStory()
    }

    override fun onTouchUp() {
        presenter.showPreviousStory()
    }

    /**
     * When the progress view reports the end, the whole stories screen is closed through the host.
     */
    override fun onStoryEnd() {
        listener?.closeStories()
    }

    override fun showPage(index: Int) {
        binding?.progress?.startStories(index)
    }

    override fun highlightPages(durations: LongArray) {
        binding?.progress?.setStoriesCountWithDurations(durations)
    }

    // Прогресс идёт только когда картинка загружена и просмотр не на паузе
    override fun updatePlayback() {
        // Both conditions must hold to resume. For example, an image that has loaded while the
        // view is paused keeps progress paused.
        if (binding?.storyView?.isImageLoaded == true && binding?.storyView?.isPaused == false) {
            binding?.progress?.resume()
        } else {
            binding?.progress?.pause()
        }
    }

    override fun showProgress() {
        binding?.pbLoading?.setVisible()
    }

    override fun hideProgress() {
        binding?.pbLoading?.setGone()
    }

    // Не возобновляем прогресс, пока открыт нижний лист с браузером
    override fun hideLoading() {
        // While a fragment with this tag is in the activity's manager, or the sheet opened in
        // showMessage is in childFragmentManager, progress stays paused.
        val urlBrowser = activity?.supportFragmentManager?.findFragmentByTag("BottomSheetContainerFragment")
            ?: childFragmentManager.findFragmentByTag("javaClass")

        // Progress resumes only when neither sheet is found and the image has loaded. Otherwise
        // nothing changes here, so a paused progress stays paused.
        if (urlBrowser == null && binding?.storyView?.isImageLoaded == true) {
            binding?.storyView?.resumeProgress()
        }
    }

    override fun setStory(story: StoryPage, secondsPassed: Int?) {
        if (story.showButton) {
            // An availability event is reported each time a page is set, and its parameter tells
            // whether the page has a button.
            AnalyticsReporter.reportEventWithParam(AnalyticsEvent.STORIES_BUTTON_AVAILABILITY, ProductParamValue.HAS_BUTTON.paramValue)
        } else {
            AnalyticsReporter.reportEventWithParam(AnalyticsEvent.STORIES_BUTTON_AVAILABILITY, ProductParamValue.DOES_NOT_HAVE_BUTTON.paramValue)
        }

        // The load callback pauses progress until the image is ready and resumes it once the image
        // has loaded.
        binding?.storyView?.bind(story) { isImageLoaded ->
            if (isImageLoaded) binding?.progress?.resume()
            else binding?.progress?.pause()
        }

        // If secondsPassed is null or the fragment is not resumed, progress is left where it is.
        if (isResumed && secondsPassed != null) binding?.progress?.startStories(secondsPassed)
    }

    override fun showNoContent() {
        // When there is no content, the share chooser opens with the app's share message instead.
        launchShareChooser(getString(R.string.share_app_message))
    }

    override fun showPages(articles: List<String>) {
        listener?.openProductsList(ProductListIds(articles = articles), false)
    }

    override fun showComments(urls: List<String>) {
        GlideApp.with(this).preloadImages(urls)
    }

    override fun showSubtitle(id: String) {
        listener?.openProductsList(ProductListIds.subGroupId(id), false)
    }

    override fun showTitle(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)

            // If no activity can handle the URL, the stories are paused instead of launching
            // anything. Any Throwable is reported silently.
            if (IntentUtils.canResolve(requireContext(), intent)) {
                shareLauncher.launch(intent)
            } else {
                presenter.pauseStories()
            }
        } catch (error: Throwable) {
            ErrorHandler.processErrorSilent(error)
        }
    }

    override fun showMessage(url: String) {
        if (CookieManagerAvailability.isCookieManagerAvailable()) {
            // This tag must match the childFragmentManager lookup in hideLoading, which keeps
            // progress paused while this sheet is shown.
            BottomSheetWebFragment.newInstance(url).show(childFragmentManager, "javaClass")
        } else {
            listener?.showWebViewUnavailable()
        }
    }

    override fun showAuthor(actionCode: String) {
        listener?.openAction(actionCode)
    }

    override fun showImage(text: String) {
        launchShareChooser(text)
    }

    override fun showUrl(vendorCode: String) {
        listener?.openGoodsInfo(vendorCode, GoodsInfoDto())
    }

    override fun onComplete() {
        presenter.hideStories()
    }

    /**
     * Registered as a property initializer so that it exists before the fragment starts. It serves
     * both the URL view intent and the share chooser.
     */
    private val shareLauncher: ActivityResultLauncher<Intent>
            = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onShareResult(it) }

    private fun launchShareChooser(text: String) {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.type = "text/plain"


            val chooser = Intent.createChooser(shareIntent, getString(R.string.share_app))
            shareLauncher.launch(chooser)
        } catch (error: Throwable) {
            ErrorHandler.processErrorSilent(error)
        }
    }

    private fun onShareResult(result: ActivityResult) {
        // The result content is ignored, so returning from either launched activity pauses the
        // stories.
        presenter.pauseStories()
    }
}
