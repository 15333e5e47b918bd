/*
 * Drives one story's page screen. On first attach it loads the pages for storyId, sends their
 * backgrounds, timings and the current page to the view, then marks the story checked. Later calls
 * from the view move pageIndex forward or back, pause and resume playback, or run the current
 * page's button action, which may open a screen, load articles, share the app or update the cart.
 * storyId and deliveryType must be set before the view first attaches, since onFirstViewAttach
 * reads them there. Coroutine work runs in presenterScope, while sharing uses RxPresenter's
 * disposables.
 */
package gb.cydatra.ui.feature.story.page

import app.api.features.ShareAppService
import app.cart.UpdateCartProductsUseCase
import app.di2.Schedulers2
import app.di3.GetAppEventsFlowUseCase
import app.provider.StoryArticlesUseCase
import app.provider.StoryCheckUseCase
import app.provider.StoryPagesUseCase
import app.cydatra.utils.Analytics
import events.ContactClickListener
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.stories.StoryPage
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.enums.story.ActionType
import gb.cydatra.ui.feature.base.RxPresenter
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class StoryPresenter internal constructor(
        private val shareAppInteractor: ShareAppService,
        private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
        private val setCartUseCase: UpdateCartProductsUseCase,
        private val getStoryPagesUseCase: StoryPagesUseCase,
        private val getStoryArticlesUseCase: StoryArticlesUseCase,
        private val checkStoryUseCase: StoryCheckUseCase,
        schedulerProvider: Schedulers2,
) : RxPresenter<StoryPageView2>(schedulerProvider) {

    /**
     * Index into stories of the page on screen; it starts at the first page and only this
     * presenter changes it.
     */
    var pageIndex = 0
        private set
    /**
     * Set by pauseStories so that the next onResumeStories is skipped once instead of showing the
     * page again.
     */
    private var skipNextResume = false
    /**
     * An empty id skips loading, so stories stays empty and button clicks and forward page changes
     * send no page to the view.
     */
    var storyId = ""
    var deliveryType = DeliveryType.DELIVERY
    /**
     * Replaced as a whole once loading succeeds; until then every getOrNull lookup by pageIndex
     * yields null.
     */
    private var stories: List<StoryPage> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        storyId.takeIf { it.isNotEmpty() }?.let { currentStoryId ->
            presenterScope.launch {
                viewState.showProgress()
                // On failure the error is reported silently and the spinner hidden, and nothing
                // else happens, so stories stays empty.
                val result = try {
                    getStoryPagesUseCase.loadStoryPages(currentStoryId)
                } catch (t: Throwable) {
                    ErrorHandler.processErrorSilent(t)
                    viewState.hideProgress()
                    return@launch
                }
                viewState.hideProgress()
                stories = result
                // An empty result shows nothing and skips checkStory.
                if (stories.isNotEmpty()) {
                    viewState.showComments(stories.map { x -> x.backgroundUrl })
                    // Page durations go over as a LongArray in page order, so pageTime values 5
                    // and 7 become [5, 7].
                    viewState.highlightPages(stories.map { x -> x.pageTime.toLong() }
                        .toLongArray())
                    // This first setStory passes the index, unlike the null that later page
                    // changes pass.
                    viewState.setStory(stories[pageIndex], pageIndex)
                    checkStory(currentStoryId)
                }
            }
        }

        // Debounced bottom sheet close events
        getAppEventsFlowUseCase.appEvents()
            .filter { event -> event is AppEvent.BottomSheetClose }
            .debounce(300)
            .onEach {
                // The 300 ms debounce turns a burst of close events into a single hideLoading call
                // after the last one.
                viewState.hideLoading()
            }
            .launchIn(presenterScope)
    }

    /**
     * Pausing hides loading and sets skipNextResume, so the following resume leaves the current
     * page as it is.
     */
    fun pauseStories() {
        skipNextResume = true
        viewState.hideLoading()
    }

    fun onButtonClick() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.STORIES_BUTTON_CLICK)
        // With no page at pageIndex, such as before loading or past the last page, the click is
        // only reported.
        stories.getOrNull(pageIndex)?.let { page ->
            when (page.buttonAction) {
                ActionType.OPEN_ACTION -> openPromotion(page)
                ActionType.OPEN_GOOD -> openProductCard(page)
                ActionType.ADD_AND_OPEN_CART_GOODS -> addToCart(page, true)
                ActionType.ADD_CART_GOODS -> addToCart(page)
                ActionType.OPEN_CATALOG -> openCatalog(page)
                ActionType.OPEN_CATALOG_WITH_FILTER -> openCatalogWithFilter(page)
                ActionType.OPEN_WEB_VIEW -> openWebView(page)
                ActionType.OPEN_BROWSER -> openBrowser(page)
                ActionType.SHARE_APP -> shareApp()
                else -> viewState.hideLoading()
            }
        }
    }

    fun hideStories() {
        Analytics.post(ContactClickListener())
    }

    fun showNextStory() {
        // The index grows even past the last page; getOrNull then yields null and the view gets no
        // new page, while the log still shows the new index.
        pageIndex++
        stories.getOrNull(pageIndex)?.let { story ->
            viewState.setStory(story, null)
        }
        Logger.log("onNext $pageIndex, stories: ${stories.size}")
    }

    fun showPreviousStory() {
        // On the first page, going back leaves the index alone and posts
        // ContactClickListener(false); hideStories posts it with no argument.
        if (pageIndex - 1 < 0) {
            Analytics.post(ContactClickListener(false))
        } else {
            pageIndex--
            stories.getOrNull(pageIndex)?.let {
                viewState.setStory(it, null)
            }
        }
    }

    /**
     * Shows pageIndex again on resume, unless a pause set skipNextResume, which is cleared by that
     * one resume.
     */
    fun onResumeStories() {
        if (skipNextResume) {
            skipNextResume = false
        } else {
            viewState.showPage(pageIndex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.unregisterConsumer(this)
    }

    private fun openProductCard(page: StoryPage) {
        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.PRODUCT_CARD, ProductParamValue.BUTTON_IN_STORIES)
        viewState.showUrl(page.article)
    }

    private fun openPromotion(page: StoryPage) {
        viewState.showAuthor(page.promotionCode)
    }

    private fun openCatalog(page: StoryPage) {
        viewState.showSubtitle(page.productsGroup)
    }

    /**
     * Loads articles for this page's pageId and hands them to showPages; a failure is only
     * reported and the view is not changed.
     */
    private fun openCatalogWithFilter(page: StoryPage) {
        presenterScope.launch {
            try {
                val storyArticles = getStoryArticlesUseCase.loadStoryArticles(page.pageId)
                viewState.showPages(storyArticles)
            } catch (t: Throwable) {
                ErrorHandler.processErrorSilent(t)
            }
        }
    }

    private fun openWebView(page: StoryPage) {
        // An empty buttonURL makes the click do nothing.
        if (page.buttonURL.isNotEmpty()) {
            viewState.showMessage(page.buttonURL)
        }
    }

    private fun openBrowser(page: StoryPage) {
        if (page.buttonURL.isNotEmpty()) {
            viewState.showTitle(page.buttonURL)
        }
    }

    private fun shareApp() {
        // Tied to the presenter's disposables. Progress shows on subscribe and hides after success
        // or error, and an error also calls showNoContent.
        addDisposableFrom {
            shareAppInteractor.shareApp(SHARE_IMAGE_NAME)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribe({ image -> viewState.showImage(image) },
                    {
                        viewState.showNoContent()
                        ErrorHandler.processErrorSilent(it)
                    })
        }
    }

    /**
     * runCatching drops both the result and any failure. The check uses deliveryType as it is when
     * the pages finish loading.
     */
    private fun checkStory(id: String) {
        presenterScope.launch {
            runCatching {
                checkStoryUseCase.checkStory(id, deliveryType)
            }
        }
    }

    /**
     * openCart picks what happens after the cart update: true ends the story via onStoryEnd, and
     * false only hides loading.
     */
    private fun addToCart(page: StoryPage, openCart: Boolean = false) {
        presenterScope.launch {
            try {
                viewState.showProgress()
                val articles: List<CartItem> = page.articlesForCart
                setCartUseCase.updateCartProducts(articles)
                // Progress is hidden and the event reported only after the update returns. On
                // failure, progress and loading are both hidden and nothing is reported.
                viewState.hideProgress()
                AnalyticsReporter.reportEventWithValue(
                    AnalyticsEvent.ADD_TO_CART,
                    ProductParamValue.BUTTON_IN_STORIES
                )
                if (openCart) {
                    viewState.onStoryEnd()
                } else {
                    viewState.hideLoading()
                }
            } catch (t: Throwable) {
                ErrorHandler.processErrorSilent(t)
                viewState.hideProgress()
                viewState.hideLoading()
            }
        }
    }

    private companion object {
        /**
         * Passed to shareAppInteractor.shareApp as the image name.
         */
        private const val SHARE_IMAGE_NAME = "ИзСторис"
    }
}
