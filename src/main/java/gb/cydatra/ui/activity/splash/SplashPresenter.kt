/*
 * Runs the splash screen's startup flow. On first attach it loads a greeting name and reports
 * registration status to the view. checkAppVersion waits three seconds, fetches a version message
 * and refreshes the shop catalog, then either shows the message or checks registration so the view
 * can navigate. Catalog errors are swallowed and fall through to the registration check. Rx work
 * goes through addDisposable, and the greeting load runs in presenterScope.
 */
package gb.cydatra.ui.activity.splash

import app.dialogs.LastUnavailableDialogReader
import app.dialogs.LastUnavailableDialogWriter
import app.di2.Schedulers2
import app.registration.RegistrationView
import gb.cydatra.domain.model.Settings
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.PersonalMessagesInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import app.delivery4.GetSettingsUseCase
import kotlinx.coroutines.launch
import moxy.presenterScope
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit

class SplashPresenter(clientInteractor: ClientInteractor, getSettingsUseCase: GetSettingsUseCase, getLastShowUnavailableServicesUseCase: LastUnavailableDialogReader, setLastShowUnavailableServicesUseCase: LastUnavailableDialogWriter, personalMessagesInteractor: PersonalMessagesInteractor, schedulerProvider: Schedulers2):
    RxPresenter<RegistrationView>(schedulerProvider) {
    private val interactor = clientInteractor
    private val settingsUseCase = getSettingsUseCase
    private val getLastShowUnavailableServicesUseCase = getLastShowUnavailableServicesUseCase
    private val setLastShowUnavailableServicesUseCase = setLastShowUnavailableServicesUseCase

    init {
        // Runs at construction, before any view is attached.
        personalMessagesInteractor.schedulePersonalMessagesUpdate()
    }

    private fun updateCatalog(message: String?, forceUpdate: Boolean?) {
        // The cache is rebuilt while the database is upgrading or when the server asks for it
        val updateCatalogSingle: Single<Boolean> =
            if (!interactor.databaseRepository.databaseHelper.isUpgrading && forceUpdate != true)
                // A null forceUpdate counts as not forced, so it takes this branch unless the
                // database is upgrading.
                interactor.forceGetShopCatalog()
            else
                interactor.clearCacheAndUpdate()
        // The Boolean from either catalog call is ignored; only the message decides the next step.
        addDisposable(
            updateCatalogSingle.compose(singleTransformer<Boolean>()).subscribeBy(
                { error: Throwable -> handleCatalogError(error) },
                { showMessageOrProceed(message) })
        )
    }

    private fun handleCatalogError(error: Throwable) {
        ErrorHandler.processErrorSilent(error)
        // Passing null drops any version message, so a catalog failure always leads to
        // navigateByRegistration.
        showMessageOrProceed(null)
    }

    private fun showMessageOrProceed(message: String?) {
        // An empty message is treated like null and leads straight to the registration check.
        if (message != null && !message.isEmpty()) {
            viewState.onNewVersionMessage(message)
        } else {
            navigateByRegistration()
        }
    }

    /**
     * Unlike navigateByRegistration, a failed lookup is reported to the view as not registered
     * instead of as an error.
     */
    private fun checkRegistrationStatus() {
        addDisposable(
            interactor.userRegistrationStatus.compose(singleTransformer()).subscribeBy(
                { error -> viewState.setUserIsRegistered(false) },
                { isRegistered -> viewState.setUserIsRegistered(isRegistered) })
        )
    }

    fun navigateByRegistration() {
        addDisposable(
            interactor.userRegistrationStatus.compose(singleTransformer()).subscribeBy(
                { error -> viewState.onRegistrationCheckFailed(error) },
                { isRegistered -> viewState.onRegistrationCheckSuccess(isRegistered) }
            ))
    }

    fun saveImei(imei: String) {
        interactor.saveIMEIinApp(imei)
    }

    fun savePromoCode(promo: String) {
        interactor.savePromo(promo)
        interactor.deepLinkIsReceived()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSettingsName()
        checkRegistrationStatus()
    }

    /**
     * The version result arrives only after a fixed 3000 ms delay. On error it is logged, and the
     * catalog is updated without forcing and with an empty message, which then leads to
     * navigation. On success the pair's first element is the message, and the second's
     * isCacheUpdate becomes forceUpdate; a null second element means not forced.
     */
    fun checkAppVersion() {
        addDisposable(
            interactor.getNewVersionMessage("418", false)
                .delay(3000, TimeUnit.MILLISECONDS)
                .compose(singleTransformer()).subscribeBy(
                { error -> Logger.d(error); updateCatalog("", false) },
                { (first, second) -> updateCatalog(first, second?.isCacheUpdate)  }
            )
        )
    }

    private fun loadSettingsName() {
        presenterScope.launch {
            try {
                val settings: Settings = settingsUseCase.execute(false)
                val name: String = settings.name
                // An empty name leaves the current greeting unchanged.
                if (name.isNotEmpty()) {
                    viewState.setHelloMessage(name)
                }
            } catch (throwable: Throwable) {
                // Any failure, including from the use case, sets an empty greeting rather than
                // propagating.
                viewState.setHelloMessage("")
            }
        }
    }

    fun markUnavailableServicesShown() {
        // Stores the current time in epoch milliseconds, which lastShowUnavailableServicesTime
        // reads back through the reader use case.
        setLastShowUnavailableServicesUseCase.setLastShowUnavailableServicesDialog(Date().time)
    }

    val lastShowUnavailableServicesTime: Long
        get() = getLastShowUnavailableServicesUseCase.lastShowUnavailableServicesDialog

    fun initLogging() {
        interactor.initLoggingKeys()
    }

    fun hasDeeplink(): Boolean {
        return interactor.isDeeplinkReceived
    }
}
