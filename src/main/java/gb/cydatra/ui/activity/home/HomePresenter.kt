/*
 * Presenter behind the main view: on first attach it subscribes to shop changes, personal message
 * counts, delivery badges and cart counts, and pushes each update to the view state. The view
 * calls the public methods to load or submit recent-visit scores and to decide which start screen
 * or ObtaDor popup to open. Each repeatable Rx request keeps its Disposable in its own field,
 * which is disposed before the request is made again and once more in onDestroy. Long-lived
 * streams go through addDisposable instead, and coroutine work runs in presenterScope.
 */
package gb.cydatra.ui.activity.home

import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import io.reactivex.disposables.Disposable
import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase
import app.extensions.CountConverter
import delivery.DeliverySettingsInteractor
import app.api.features.MainPagePopupRepository
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.PersonalMessagesInteractor
import gb.cydatra.model.database.dbo.Shop
import gb.cydatra.model.dto.ToScoreRecentVisitState
import gb.cydatra.ui.feature.base.RxPresenter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.main2.MainView
import moxy.InjectViewState
import moxy.presenterScope
import app.di2.Schedulers2
import events.ShopChangeEvent
import io.reactivex.rxkotlin.subscribeBy

/**
 * Moxy injects the view state, so viewState calls reach whichever MainView is attached, and
 * onFirstViewAttach runs once for the presenter rather than on every attach.
 */
@InjectViewState
class HomePresenter internal constructor(
    schedulerProvider: Schedulers2,
    private val clientInteractor: ClientInteractor,
    private val personalMessagesInteractor: PersonalMessagesInteractor,
    private val obtaDorInteractor: MainPagePopupRepository,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase
) : RxPresenter<MainView>(schedulerProvider) {

    /**
     * One slot per request type, so a new call can cancel the request still running from the
     * previous call before it starts again.
     */
    private var changeShopSubscription: Disposable? = null
    private var loadedSubscription: Disposable? = null
    private var personalMessagePopupSubscription: Disposable? = null
    private var messagesSubscription: Disposable? = null
    private var scoreRecentVisitsSubscription: Disposable? = null
    private var doScoreRecentVisitsSubscription: Disposable? = null
    private var badgesSubscription: Disposable? = null
    private var cartWidgetSubscription: Disposable? = null

    /**
     * Holds the shop from the latest change event and becomes null when the event carries no shop.
     */
    private var currentShop: Shop? = null

    //region on launch updates
    private fun showUnreadPersonalMessagePopup() {
        // Disposing first keeps at most one popup lookup alive at a time.
        disposeAll(personalMessagePopupSubscription)
        // Empty lists are filtered out and firstElement takes only the head of the first non-empty
        // list, so one call opens at most one message.
        val firstOrNullMessage = personalMessagesInteractor.getUnreadPopupPersonalMessagesExcept(null)
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .compose(observableTransformer())
            .firstElement()

        personalMessagePopupSubscription = firstOrNullMessage.subscribeBy(
            { viewState.processScoreRecentVisitsAndPopupMessagesErrors(it) }
        ) { viewState.openPersonalMessage(it) }
    }
    //endregion

    private fun loadBadges() {
        // With no shop selected the badge request is skipped and the badge shown earlier stays as
        // it is.
        if (clientInteractor.currentShop == null) return
        disposeAll(badgesSubscription)

        // The badge shows the sum field of the result, and the empty error handler drops any
        // failure.
        badgesSubscription = clientInteractor.badgesAll
            .compose(singleTransformer())
            .subscribeBy({}) { viewState.showDeliveryBadge(it.sum) }
    }

    private fun applyShop(info: ShopChangeEvent) {
        currentShop = info.shop
        // A null shop switches the view to its empty state, and in both branches the badges are
        // reloaded afterwards.
        if (info.shop == null) viewState.onEmptyShop()
        else {
            viewState.onShopChanged(info.shop)
        }
        loadBadges()
    }

    private fun applyShopChange(info: ShopChangeEvent) {
        applyShop(info)
    }

    private fun showList(list: List<*>) {
        // An empty list opens no dialog.
        if (list.isEmpty()) return
        viewState.showScoreRecentVisitDialog(list)
    }

    private fun subscribeToMessageUpdates() {
        // Count updates arrive for as long as the presenter lives, and an error is only passed to
        // processErrorSilent.
        personalMessagesInteractor.onMessageCountUpdateObservable
            .compose(flowableTransformer())
            .let {
                it.subscribeBy({ error -> ErrorHandler.processErrorSilent(error) }) { update ->
                    viewState.showPersonalBadge(update.count)
                }
            }.also { addDisposable(it) }

        // Only the side effect of filling storage matters here, so emitted values are ignored.
        personalMessagesInteractor.loadPersonalMessagesToStorage()
            .compose(observableTransformer())
            .let {
                addDisposable(
                    it.subscribeBy({ error -> ErrorHandler.processErrorSilent(error) }) {})
            }
    }

    fun scoreRecentVisits(scoreRecentVisitList: List<ToScoreRecentVisitState>, replaceExisting: Boolean) {
        // Submitting again cancels the earlier submission, so only the latest result reaches the
        // view.
        disposeAll(doScoreRecentVisitsSubscription)
        val observable = clientInteractor.doScoreRecentVisits(scoreRecentVisitList, replaceExisting)
            .compose(observableTransformer())
        doScoreRecentVisitsSubscription = observable.subscribeBy(
            { viewState.processScoreRecentVisitsAndPopupMessagesErrors(it) }
        ) { viewState.showScoreRecentVisitSuccess(it) }
    }

    fun loadScoreRecentVisits() {
        disposeAll(scoreRecentVisitsSubscription)
        val observable = clientInteractor.scoreRecentVisitsData.compose(observableTransformer())
        scoreRecentVisitsSubscription = observable.subscribeBy(
            { viewState.processScoreRecentVisitsAndPopupMessagesErrors(it) }
        ) { showList(it) }

        // The unread-message popup is tied to the score load and is shown only when the interactor
        // reports the first personal message of the session.
        if (personalMessagesInteractor.isFirstPersonalMessageForSession) {
            showUnreadPersonalMessagePopup()
        }
    }

    //region lifecycle
    override fun onDestroy() {
        // Named subscriptions are disposed here, before the base class tears down its own state.
        disposeAll(
            changeShopSubscription,
            loadedSubscription,
            messagesSubscription,
            doScoreRecentVisitsSubscription,
            scoreRecentVisitsSubscription,
            personalMessagePopupSubscription,
            badgesSubscription,
            cartWidgetSubscription
        )
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        changeShopSubscription = clientInteractor.createChangeShopEventSubscription { applyShopChange(it) }
        subscribeToMessageUpdates()
        loadBadges()
        // Sets the delivery type in the cart and shows the returned goods count. A null result
        // gives a null count, which goes to CountConverter.toCount as it is, and a failure is
        // reported without reaching the view.
        presenterScope.launch {
            runCatching {
                getCartWidgetUseCase.setDeliveryTypeAndNotify(deliverySettingsInteractor.deliveryType)
            }.onSuccess { cartSetResult ->
                val countInfo = cartSetResult?.goodsCount
                showCartCount(CountConverter.toCount(countInfo))
            }.onFailure { throwable ->
                ErrorHandler.processErrorSilent(throwable)
            }
        }

        // Later cart changes come as app events, so both the first count and later counts go
        // through showCartCount.
        getAppEventsFlowUseCase.appEvents()
            .filterIsInstance<AppEvent.CartCountChanged>()
            .onEach { showCartCount(it.count) }
            .launchIn(presenterScope)
    }

    val partnerLogoHeader: String
        get() = clientInteractor.currentPartnerLogoHeader

    fun onInternetRestored() {
        // Other listeners of the app event flow get the restored-connection event this call sends.
        sendAppEventUseCase.sendAppEvent(AppEvent.InternetConnectionRestored)
    }

    //endregion

    fun loadObtaDor() {
        // Decides the start screen from the popup settings. The result's first item is the show
        // flag and its second is the type string. For example (true, "НижнийЛист") opens the
        // bottom sheet, (false, anything) opens the main screen, and an unknown type is logged and
        // also falls back to the main screen.
        addDisposableFrom {
            obtaDorInteractor.fetchMainPagePopup()
                .compose(singleTransformer())
                .let {
                    it.subscribeBy(
                        {
                            ErrorHandler.processErrorSilent(it)
                            // A failed fetch still moves the user on to the main screen.
                            viewState.openMainScreen()
                        }
                    ) { result ->
                        val isShouldShowPopUp = result.first as Boolean
                        val type = result.second as String?

                        if (isShouldShowPopUp) {
                            when (type) {
                                "ПолныйЭкран" -> viewState.openObtaDor()
                                "НижнийЛист", "НижнийЛистБезСмахивания" -> viewState.openObtaDorInBottomSheet()
                                else -> {
                                    Logger.log("No such ObtaDor type")
                                    viewState.openMainScreen()
                                }
                            }
                        } else viewState.openMainScreen()
                    }
                }
        }
    }

    /**
     * The single point where cart counts from both sources reach the view.
     */
    private fun showCartCount(count: Int) {
        viewState.cartCountChanged(count)
    }
}
