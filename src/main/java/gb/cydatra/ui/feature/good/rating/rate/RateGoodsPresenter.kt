/*
 * Drives a rating screen for one item through a RatingView, backed by RatingsService calls. On
 * first view attach it fetches the current user's rating for the id held in comment. It then shows
 * either the user's own rating or the add form, and a found rating's reference is kept so
 * editRating and deleteRating can target it. Every service call is composed with
 * singleTransformer, shows loading on subscribe, hides it after termination and is tracked through
 * addDisposableFrom. photoPaths and photoUris are filled by callers and read when a rating is
 * sent, and the remaining methods each forward one command straight to the view.
 */
package gb.cydatra.ui.feature.good.rating.rate

import app.cydatra.utils.Analytics
import analytics.RatingFinishedEvent
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.Rating
import gb.cydatra.ui.feature.base.RxPresenter
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.api.features.RatingsService
import app.mapper.toRating
import moxy.InjectViewState
import app.di2.Schedulers2 as SchedulerProvider
import timber.log.Timber
import app.di3.SendAppEventUseCase
import app.rating.view.RatingView
import java.net.SocketTimeoutException

@InjectViewState
class RateGoodsPresenter(
    private val ratingsInteractor: RatingsService,
    schedulerProvider: SchedulerProvider,
    private val sendAppEventUseCase: SendAppEventUseCase
) : RxPresenter<RatingView>(schedulerProvider) {

    /**
     * Used as the item id for loading and adding a rating, so it must be set before the view first
     * attaches.
     */
    var comment = ""
    var title = ""
    var caption = ""
    /**
     * Stays empty until loadUserRating finds the user's own rating; editRating and deleteRating
     * send whatever value it holds.
     */
    var reference = ""
    val photoPaths: MutableList<String> = ArrayList()
    /**
     * Only editRating sends photoUris; addRating sends photoPaths alone.
     */
    val photoUris: MutableList<String> = ArrayList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserRating()
    }

    private fun loadUserRating() {
        addDisposableFrom {
            ratingsInteractor.getCurrentUserRating(comment)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ response ->
                    // Only a rating flagged as the user's own is shown; otherwise the add form opens
                    val userReview = response.userData.takeIf { it.isUserRating }?.toRating()
                    if (userReview != null) {
                        reference = userReview.reference
                        viewState.showMyRatingContent()
                        viewState.showMyRatingScreen(userReview)
                    } else {
                        viewState.showAddRatingContent()
                        viewState.showAddRatingScreen()
                    }
                }, {
                    // doAfterTerminate runs after this callback, so hideLoading still follows
                    // these calls.
                    viewState.showLoading()
                    viewState.showLoadFailed(it)
                    Timber.d(it)
                })
        }
    }

    fun addRating(comment: String, rating: Int) {
        addDisposableFrom {
            // The parameter shadows the field, so this.comment is the item id and comment is the
            // review text.
            ratingsInteractor.setRating(
                this.comment, comment, rating, photoPaths
            )
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ response ->
                    AnalyticsReporter.reportEvent(AnalyticsEvent.GOODS_RATE_ADDED)
                    viewState.showAddRatingContent()
                    viewState.showSendSuccessDialog(response.message, response.caption)
                }, {
                    // Only timeouts are reported, as a photo loading time-out; other errors go
                    // straight to the failure view.
                    if (it is SocketTimeoutException) {
                        AnalyticsReporter.reportEvent(AnalyticsEvent.PHOTO_LOADING_TIME_OUT_EVENT)
                    }
                    viewState.showAddRatingContent()
                    viewState.showSendingFailed(it)
                    Timber.d(it)
                })
        }
    }

    fun editRating(comment: String, rating: Int) {
        addDisposableFrom {
            ratingsInteractor.updateRating(
                reference, comment, rating, photoPaths, photoUris)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ response ->
                    viewState.showAddRatingContent()
                    viewState.showSendSuccessDialog(response.message, response.caption)
                }, {
                    viewState.showAddRatingContent()
                    viewState.showSendingFailed(it)
                    Timber.d(it)
                })
        }
    }

    fun deleteRating() {
        addDisposableFrom {
            ratingsInteractor.deleteRating(reference)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ response ->
                    viewState.showSendSuccessDialog(response.message, response.caption)
                }, {
                    // The rating still exists after a failed delete, so the own-rating content is
                    // shown again.
                    viewState.showMyRatingContent()
                    viewState.showSendingFailed(it)
                    Timber.d(it)
                })
        }
    }

    /**
     * Signals completion both as an app event and as an analytics event; the view state is not
     * changed.
     */
    fun finishRating() {
        sendAppEventUseCase.sendAppEvent(AppEvent.GoodsRateFinished)
        Analytics.post(RatingFinishedEvent())
    }

    /**
     * Each method from here down makes exactly one view call.
     */
    fun showEmpty() {
        viewState.sendRating()
    }

    fun showNoRatings() {
        viewState.openCamera()
    }

    fun showRating(info: Rating) {
        viewState.showEditRatingScreen(info)
    }

    fun showContent() {
        viewState.openGallery()
    }

    fun openUrl(url: String) {
        viewState.removePhotoFromContainer(url)
    }

    fun showError() {
        viewState.openPreviousScreen()
    }

    fun showRetry() {
        viewState.updateRating()
    }

    fun showLoading() {
        viewState.showDeleteRatingDialog()
    }

    fun showRatings() {
        // Passes the current title and caption, so both should be set before this call.
        viewState.initGoodsInfo(title, caption)
    }

    fun hideContent() {
        viewState.showGetPhotoChooser()
    }
}
