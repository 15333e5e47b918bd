/*
 * Streams a car's GPS position to a GpsView from one of two sources, chosen by useCoordinates:
 * catalog coordinates looked up by autoReference, or a Wialon feed that needs a session id.
 * setWialonCredentials fills the fields that loadGpsData reads, and the first view attach starts
 * loading. The Wialon login stores its sid and subscription on the shared clientInteractor. A
 * failed login, a missing sid or a stream error schedules a three-second retry that calls
 * loadGpsData again. Coordinate streaming stops once endDate has passed, and Wialon streaming
 * stops on error codes other than 0 and 1.
 */
package gb.cydatra.ui.feature.order.delivery.carpin

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import app.date.DateFormatter
import app.di2.Schedulers2
import app.gps.view.GpsView
import gb.cydatra.model.CatalogInteractor
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.pojo.CarGps
import gb.cydatra.model.pojo.WialonAuthResponse
import gb.cydatra.model.pojo.WialonCarGps
import gb.cydatra.ui.feature.base.RxPresenter
import timber.log.Timber
import moxy.InjectViewState
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit

@InjectViewState
class CarPinPresenter(val clientInteractor: ClientInteractor,
                      private val catalogInteractor: CatalogInteractor,
                      schedulerProvider: Schedulers2) : RxPresenter<GpsView>(schedulerProvider) {

  /**
   * Only one GPS stream runs at a time, because loadGpsData disposes the previous one first.
   */
  private var gpsSubscription: Disposable? = null
  private var gpsRetrySubscription: Disposable? = null

  /**
   * Passed through toInt when fetching, so a non-numeric key throws NumberFormatException there.
   */
  private var wialonKey: String = ""
  /**
   * Stays null until parseEndDate sets it; a null date makes handleCarGps stop on the first fix.
   */
  private var endDate: Date? = null
  private var useCoordinates: Boolean = false
  var autoReference: String = ""
    private set

  // Tries loading the GPS data again after three seconds
  private fun scheduleRetry() {
    // A pending retry is kept rather than replaced, so stop and destroy can always cancel it.
    if (gpsRetrySubscription?.isDisposed == false) return
    gpsRetrySubscription = Completable.timer(3, TimeUnit.SECONDS)
      .compose(completableTransformer())
      .subscribeBy(onError = { it.printStackTrace() }, onComplete = { loadGpsData() })
  }

  /**
   * An empty sid counts as a failed login. Either way the shared login subscription is disposed
   * afterwards, so the next loginToWialon call can start a fresh login.
   */
  private fun handleWialonLogin(response: WialonAuthResponse) {
    if (response.sid.isEmpty()) {
      viewState.showFetching(false)
      viewState.showError(null)
      scheduleRetry()
    } else {
      clientInteractor.wialonSid = response.sid
    }
    if (clientInteractor.wialonLoginSubscription != null)
      disposeAll(clientInteractor.wialonLoginSubscription)
  }

  /**
   * Disposing first lets the retried loadGpsData start a new login.
   */
  private fun handleWialonLoginError(e: Throwable) {
    if (clientInteractor.wialonLoginSubscription != null)
      disposeAll(clientInteractor.wialonLoginSubscription)
    viewState.showFetching(false)
    viewState.showError(e)
    scheduleRetry()
  }

  fun setWialonCredentials(wialonKey: String, wialonToken: String, endDateString: String, useCoordinates: Boolean, autoReference: String) {
    // Strips leading and trailing characters up to the space code
    this.wialonKey = if (wialonKey.isEmpty()) "" else wialonKey.trim { it <= ' ' }
    this.useCoordinates = useCoordinates
    this.autoReference = autoReference
    clientInteractor.wialonToken = if (wialonToken.isEmpty()) "" else wialonToken.trim { it <= ' ' }
    parseEndDate(endDateString)
  }

  fun loadGpsData() {
    Timber.d("Start loading gps data ")
    // Disposing first keeps an old stream from reporting alongside the new one.
    if (gpsSubscription != null && !gpsSubscription!!.isDisposed) {
      gpsSubscription!!.dispose()
    }
    viewState.showFetching(true)
    if (useCoordinates) {
      gpsSubscription = catalogInteractor.getCoordinates(autoReference)
        .compose(flowableTransformer())
        .subscribeBy(onError = { handleGpsError(it) }, onNext = { handleCarGps(it) })
    } else {
      // No retry is scheduled here, so loading stops until loadGpsData is called again.
      if (wialonKey.isEmpty() || wialonKey.contains("null")) {
        viewState.showError(null)
      } else {
        val sid = clientInteractor.wialonSid
        // The login runs alongside the retry; if it stores a sid within three seconds, the retry
        // takes the fetching branch, otherwise it tries to log in again.
        if (sid.isNullOrEmpty()) {
          loginToWialon()
          scheduleRetry()
        } else {
          gpsSubscription = clientInteractor.startFetchingWialonCarGps(clientInteractor.wialonSid, wialonKey.toInt())
            .compose(flowableTransformer())
            .subscribeBy(onError = { handleGpsError(it) }, onNext = { handleWialonCarGps(it) })
        }
      }
    }
  }

  /**
   * The login subscription is left running.
   */
  fun stopLoadingGps() {
    Timber.d("Stop loading gps data")
    viewState.showFetchComplete()
    viewState.showFetching(false)
    disposeAll(gpsSubscription, gpsRetrySubscription)
  }

  fun loginToWialon() {
    // A login still in progress is reused instead of starting a second one.
    if (clientInteractor.wialonLoginSubscription != null && !clientInteractor.wialonLoginSubscription!!.isDisposed) {
      return
    }
    clientInteractor.wialonLoginSubscription = clientInteractor.wialonLogin(clientInteractor.wialonToken)
      .compose(observableTransformer())
      .subscribeBy(onError = { handleWialonLoginError(it) }, onNext = { handleWialonLogin(it) })
  }

  private fun handleGpsError(e: Throwable) {
    Timber.d("Failed loading gps data: %s", e.message)
    viewState.showFetching(false)
    viewState.showError(e)
    scheduleRetry()
  }

  private fun handleCarGps(carGps: CarGps) {
    Timber.d("Loading gps data success")
    val date = endDate
    // An endDate tomorrow shows the fix; yesterday's or a null date stops loading.
    if (date != null && date.time > Date().time) {
      viewState.showGpsData(carGps)
    } else {
      stopLoadingGps()
    }
  }

  private fun handleWialonCarGps(wialonCarGps: WialonCarGps) {
    // Code 0 shows the data, code 1 triggers a new login plus a retry, and any other code stops
    // loading.
    if (wialonCarGps.errorCode == 0) {
      viewState.showGpsData(wialonCarGps.toCarGps())
    } else if (wialonCarGps.errorCode == 1) {
      loginToWialon()
      scheduleRetry()
    } else {
      stopLoadingGps()
    }
  }

  override fun onDestroy() {
    Timber.d("Car pin presenter onDestroy method invoke")
    // Also cancels a pending retry and a running login, so no retry timer runs after destroy.
    disposeAll(gpsSubscription, gpsRetrySubscription, clientInteractor.wialonLoginSubscription)
    super.onDestroy()
  }

  private fun parseEndDate(endDateString: String) {
    val f = DateFormatter.getInstance()
    // The formatter's result is stored as is, replacing any earlier endDate.
    this.endDate = f.parse(endDateString)
  }

  override fun onFirstViewAttach() {
    // Loading starts with whatever credentials were set before the view attached.
    loadGpsData()
  }
}
