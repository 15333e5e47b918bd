/*
 * Presents the account profile screen and forwards the user's menu actions to the view as
 * navigation, loading and share commands. Each attach refreshes the screen: it formats the phone,
 * loads the share title, and shows shop-only promo data when a current shop exists. It also opens
 * any pending menu section and checks settings for empty fields. Message counts are subscribed
 * once, on first attach. Rx work is tied to the presenter through addDisposable or
 * addDisposableFrom, coroutine work runs in presenterScope, and most failures go to
 * ErrorHandler.processErrorSilent without reaching the user.
 */
package gb.cydatra.ui.feature.account.profile

import app.api.features.AccountRepository
import app.api.features.MenuItemStore
import app.api.features.ShareAppService
import app.antifraud.FraudSdkManager
import app.di2.Schedulers2
import app.cydatra.utils.ImageLoader
import app.territory.TerritoryCleaner
import app.territory.TerritoryFetcher
import app.view.AppView
import gb.cydatra.App
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.PersonalMessagesInteractor
import gb.cydatra.model.api.response.UserPromoCode
import gb.cydatra.model.enums.informationblock.ButtonMenuItem
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import io.reactivex.rxkotlin.subscribeBy
import app.delivery4.ClearSettingsUseCase
import app.delivery4.GetSettingsUseCase
import app.user.UserInfoDelegate
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Moxy injects the view state, so viewState calls made while no view is attached are replayed once
 * one attaches.
 */
@InjectViewState
class ProfilePresenter(
        private val clientInteractor: ClientInteractor,
        private val personalMessagesInteractor: PersonalMessagesInteractor,
        private val shareAppInteractor: ShareAppService,
        private val informationBlockInteractor: MenuItemStore,
        private val profileInteractor: AccountRepository,
        private val getSettingsUseCase: GetSettingsUseCase,
        private val getTerritoriesUseCase: TerritoryFetcher,
        private val getUltraTerritoriesUseCase: TerritoryCleaner,
        private val clearSettingsUseCase: ClearSettingsUseCase,
        userInfoDelegate: UserInfoDelegate,
        schedulerProvider: Schedulers2
) : RxPresenter<AppView>(schedulerProvider) {

    /**
     * Read through the delegate on each access, so showPhone sees whatever user the delegate
     * currently holds.
     */
    private val userInfo: UserInfo by userInfoDelegate

    fun onClearCacheClick() {
        // Loading is shown on subscribe and hidden after success or error; only success goes on to
        // onCacheCleared and the data reload.
        addDisposable(
                clientInteractor.clearCacheAndUpdate()
                        .compose(singleTransformer())
                        .doOnSubscribe { viewState.showLoading() }
                        .doAfterTerminate { viewState.hideLoading() }
                        .subscribeBy(
                                onError = { ErrorHandler.processErrorSilent(it) },
                                onSuccess = { onCacheCleared() })
        )
    }

    /**
     * Runs once per presenter, so the count subscriptions are not duplicated when the view
     * re-attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeMessageCounts()
    }

    /**
     * Runs on every attach, so phone, share title, promo count, pending menu item and empty-field
     * icon are refreshed each time the screen returns.
     */
    override fun attachView(view: AppView) {
        super.attachView(view)
        showPhone()
        loadShareTitle()

        // The individual profile and promo codes appear only when a current shop is set; otherwise
        // that part of the screen is left unchanged.
        if (clientInteractor.getCurrentShop() != null) {
            viewState.showIndividualProfile()
            loadPromoCodes()
        }

        handleButtonMenuItem()
        checkEmptyFields()
    }

    private fun subscribeMessageCounts() {
        addDisposable(
                personalMessagesInteractor.getOnMessageCountUpdateObservable()
                        .compose(flowableTransformer())
                        .subscribeBy(
                                onError = ErrorHandler::processErrorSilent,
                                onNext = { viewState.setPersonalMessagesCount(it.count) })
        )

        // Only the side effect of filling storage matters here, so emitted items are ignored; the
        // counts reach the view through the update observable above.
        addDisposable(
                personalMessagesInteractor.loadPersonalMessagesToStorage()
                        .compose(observableTransformer())
                        .subscribeBy(
                                onError = ErrorHandler::processErrorSilent,
                                onNext = {})
        )
    }

    private fun loadPromoCodes() {
        // Shows the locally held promo codes right away, then replaces the count when the server
        // list arrives; if the request fails, the local count stays.
        showPromoCodesCount(clientInteractor.getUserPromoCodes())

        addDisposableFrom {
            clientInteractor.getPromoCodesList()
                    .compose(singleTransformer())
                    .subscribeBy(
                            onError = ErrorHandler::processErrorSilent,
                            onSuccess = { showPromoCodesCount(it) })
        }
    }

    // Reloads settings and both territory lists in parallel
    private fun loadAccountData() {
        presenterScope.launch {
            try {
                // If any of the three calls fails, coroutineScope cancels the others and rethrows,
                // so the single catch below handles the first failure.
                coroutineScope {
                    val settingsDeferred = async { getSettingsUseCase.getSettings(false) }
                    val territories = async { getTerritoriesUseCase.fetch() }
                    val ultraTerritories = async { getUltraTerritoriesUseCase.clearTerritories() }
                    settingsDeferred.await()
                    territories.await()
                    ultraTerritories.await()
                }
            } catch (throwable: Throwable) {
                ErrorHandler.processErrorSilent(throwable)
            }
        }
    }

    private fun checkEmptyFields() {
        presenterScope.launch {
            try {
                // Runs in parallel with the rest of attachView, so the icon can appear after the
                // other fields.
                val settings = getSettingsUseCase.getSettings(false)
                viewState.showEmptyFieldsIcon(settings.hasEmptyFields)
            } catch (throwable: Throwable) {
                ErrorHandler.processErrorSilent(throwable)
            }
        }
    }

    private fun showPromoCodesCount(promoCodesList: List<UserPromoCode>) {
        // An empty list hides the badge rather than showing zero; three codes show as 3.
        if (promoCodesList.isEmpty())
            viewState.hidePromoCount()
        else
            viewState.setPromoCount(promoCodesList.size)
    }

    private fun handleButtonMenuItem() {
        val buttonMenuItem = informationBlockInteractor.getCurrentMenuItem()
        // A null or empty value means no section is pending, and unknown values fall through to
        // the empty branch.
        if (!buttonMenuItem.isNullOrEmpty()) {
            when (ButtonMenuItem.getByValue(buttonMenuItem)) {
                ButtonMenuItem.ORDER_HISTORY -> openOrderHistory()
                ButtonMenuItem.PROMO_CODES -> openPromoCodes()
                ButtonMenuItem.NOTIFICATIONS -> openNotifications()
                ButtonMenuItem.REPORTS -> openReports()
                else -> {}
            }
        }

        // Cleared on every attach, so a pending section opens at most once and a later return to
        // the screen does not navigate again.
        informationBlockInteractor.setCurrentMenuItem("")
    }

    private fun showPhone() {
        val phone = userInfo.phone
        val mask = "+7 (\$1)-\$2-\$3-\$4"
        // Needs at least nine digits and nothing else; for example "9991234567" becomes "+7
        // (999)-123-45-67". A value that does not match, such as one with a leading plus, is
        // passed to the view unchanged.
        val phoneNumber = phone.replace("^(\\d{3})(\\d{3})(\\d{2})(\\d+)\$".toRegex(),
                mask)

        viewState.setPhoneNumber(phoneNumber)
    }

    private fun onCacheCleared() {
        Logger.debug("Cache clearCacheAndUpdateSuccess")
        viewState.onClearCacheSuccess()
        // The territory and settings reload runs only after the cache has been cleared
        // successfully.
        loadAccountData()
    }

    private fun loadShareTitle() {
        addDisposableFrom {
            clientInteractor.getShareAppTitle()
                    .compose(singleTransformer())
                    .subscribeBy(
                            onError = { },
                            onSuccess = { viewState.setShareTitle(it) })
        }
    }

    fun onLogoutClick() {
        addDisposableFrom {
            // The server logout result is discarded, and local user data is cleared only after
            // logout completes. If either step fails, the error is logged and the app is not
            // restarted.
            profileInteractor.logout()
                    .ignoreElement()
                    .andThen(clientInteractor.clearUserData())
                    .compose(completableTransformer())
                    .subscribeBy(
                            onError = { Logger.error(it) },
                            onComplete = {
                                ImageLoader.refreshCache()
                                FraudSdkManager.endSession()
                                App.getInstance().logout()
                                clearSettingsUseCase.clear()
                                viewState.restartApp()
                            })
        }
    }

    fun openNotifications() {
        viewState.navigateToNotifications()
    }

    fun openOrderHistory() {
        viewState.navigateToOrderHistory()
    }

    fun openSystemScreen() {
        viewState.navigateToSystemScreen()
    }

    fun openPromoCodes() {
        viewState.navigateToPromoCodes()
    }

    fun openReports() {
        viewState.navigateToReports()
    }

    fun openSettings() {
        viewState.navigateToReviewApp()
    }

    fun onPersonalCabinetClick() {
        addDisposableFrom {
            // The fixed argument is passed as given to shareApp. On failure the view still shares,
            // using its default text.
            shareAppInteractor.shareApp("ЛичныйКабинет")
                    .compose(singleTransformer())
                    .doOnSubscribe { viewState.showShareLoading() }
                    .doAfterTerminate { viewState.hideShareLoading() }
                    .subscribeBy(
                            onError = {
                                viewState.shareAppWithDefaultText()
                                ErrorHandler.processErrorSilent(it)
                            },
                            onSuccess = { viewState.shareApp(it) })
        }
    }

    fun onMessagesClick() {
        viewState.navigateToPersonalData()
    }

    fun openAddresses() {
        viewState.navigateToBuyRules()
    }

    fun openHelp() {
        viewState.showCheckPasswordDialog()
    }
}
