/*
 * Drives a delivery list view. On first attach it requests a shop-coordinate update and reports
 * failures silently. After subscribeToChanges, shop and review change events trigger reloads: each
 * load shows progress, then shows either the list paired with the current shop or the error. The
 * list, marker and position subscriptions are kept in fields and disposed together in onDestroy,
 * while the other subscriptions go through addDisposable.
 */
package gb.cydatra.ui.feature.order.delivery

import io.reactivex.disposables.Disposable
import app.delivery2.DeliveryListView
import app.di2.Schedulers2
import io.reactivex.functions.Consumer
import events.ReviewChangeEvent
import events.ShopChangeEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.database.dbo.Delivery
import gb.cydatra.ui.feature.base.RxPresenter
import timber.log.Timber
import moxy.InjectViewState
import io.reactivex.rxkotlin.subscribeBy

@InjectViewState
class OrderDeliveryMapPresenter(private val clientInteractor: ClientInteractor,
                                schedulerProvider: Schedulers2) :
  RxPresenter<DeliveryListView>(schedulerProvider) {

  /**
   * Each loadDeliveryList call replaces this reference; it is disposed only in onDestroy.
   */
  private var deliveryListSubscription: Disposable? = null
  private var markerAddedSubscription: Disposable? = null
  private var positionChangedSubscription: Disposable? = null
  private var listLoaded = false

  private fun loadBadges() {
    // Errors are dropped, so on failure the badge keeps its last value.
    addDisposable(clientInteractor.badgesAll
      .compose(singleTransformer())
      .subscribeBy(onError = { }, onSuccess = { response -> viewState.showDeliveryBadge(response.sum) })
    )
  }

  private fun loadDeliveryList() {
    // Progress is shown before subscribing and stays until showDeliveryList or showError replaces
    // it.
    viewState.showLoadProgress()
    deliveryListSubscription = clientInteractor.deliveryList
      .compose(singleTransformer())
      .subscribeBy(onError = { showError(it) }, onSuccess = { showDeliveryList(it) })
  }

  /**
   * One failure is reported through both view calls.
   */
  private fun showError(e: Throwable) {
    viewState.showLoadFailed(e)
    viewState.showLoadError(e)
  }

  private fun showDeliveryList(list: List<Delivery>) {
    listLoaded = true
    // The shop is read when the list arrives, not when the request was made.
    viewState.showDeliveryList(clientInteractor.currentShop, list)
  }

  private fun onReviewChanged(@Suppress("UNUSED_PARAMETER") event: ReviewChangeEvent) {
    listLoaded = false
    loadDeliveryList()
  }

  private fun onShopChanged(event: ShopChangeEvent) {
    listLoaded = false
    Timber.d("ChangeShopEvent: shop is ${event.shop?.name}")
    // A null shop shows the empty state and skips both loads.
    if (event.shop == null) {
      viewState.showEmptyShop()
    } else {
      loadDeliveryList()
      loadBadges()
    }
  }

  fun setAutoReference(autoReference : String) {
    clientInteractor.currentAutoReference = autoReference
  }

  override fun onDestroy() {
    Timber.d("Map presenter OnDestroy")
    // Marker and position subscriptions come from the subscribe methods and are released only
    // here.
    disposeAll(deliveryListSubscription, markerAddedSubscription, positionChangedSubscription)
    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // A successful result is ignored; only the side effect of the request matters here.
    addDisposable(clientInteractor.updateShopCoordinates
      .compose(singleTransformer())
      .subscribeBy(onError = { ErrorHandler.processErrorSilent(it) }, onSuccess = { }))
  }

  /**
   * Calling this again overwrites the stored reference.
   */
  fun subscribeMarkerAdded(handler: Consumer<Any>) {
    markerAddedSubscription = clientInteractor.createMarkerAddedSubscription(handler)
  }

  fun subscribePositionChanged(handler: Consumer<Any>) {
    positionChangedSubscription = clientInteractor.createPositionChangedSubscription(handler)
  }

  /**
   * Each call adds two more subscriptions, so calling it twice delivers each event twice.
   */
  fun subscribeToChanges() {
    addDisposable(clientInteractor.createChangeShopEventSubscription { onShopChanged(it) })
    addDisposable(clientInteractor.createChangeReviewSubscription { onReviewChanged(it) })
  }
}
