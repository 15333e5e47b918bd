/*
 * Presenter for a personal data screen: on first attach it loads the user's data into the view and
 * starts following app events for city selection. Saving sends the edited data and, on success,
 * refreshes settings and territories at the same time before closing the screen. Deleting removes
 * the account remotely, then clears local state and restarts the app. Rx chains are tracked
 * through addDisposable, coroutine work runs in presenterScope, and territoryCode is shared by the
 * load path and the event stream.
 */
package gb.cydatra.ui.feature.account.personal

import app.antifraud.FraudSdkManager
import app.api.features.AccountRepository
import app.di2.Schedulers2
import app.di3.GetAppEventsFlowUseCase
import app.messages.view.MessagesView
import app.delivery4.ClearSettingsUseCase
import app.delivery4.GetSettingsUseCase
import app.cydatra.utils.ImageLoader
import app.territory.TerritoryCleaner
import app.territory.TerritoryFetcher
import gb.cydatra.App
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.PersonalData
import gb.cydatra.model.api.response.SimpleTerritory
import gb.cydatra.ui.feature.base.RxPresenter
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PersonalDataPresenter(
    private val profileInteractor: AccountRepository,
    private val clientInteractor: ClientInteractor,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getTerritoriesUseCase: TerritoryFetcher,
    private val getUltraTerritoriesUseCase: TerritoryCleaner,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val clearSettingsUseCase: ClearSettingsUseCase,
    schedulerProvider: Schedulers2
) : RxPresenter<MessagesView>(schedulerProvider) {

    /**
     * Code of the selected territory, written both by loadPersonalData and by each CheckCity
     * event, so whichever result arrives last decides its value.
     */
    var territoryCode = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPersonalData()
        // Only CheckCity events pass the filter; the collection runs in presenterScope, so it
        // lasts as long as that scope does.
        getAppEventsFlowUseCase.appEvents()
            .filterIsInstance<AppEvent.CheckCity>()
            .onEach {
                territoryCode = it.territory.code
                showCity(it.territory)
            }
            .launchIn(presenterScope)
    }

    private fun showCity(territory: SimpleTerritory) {
        viewState.setCity(territory.name)
    }

    fun deleteAccount() {
        // andThen subscribes to clearUserData only after the remote delete completes, so a failed
        // remote delete leaves local user data in place. The loader is shown on subscribe and
        // hidden after success or error.
        val completable = profileInteractor.deleteAccount()
            .andThen(clientInteractor.clearUserData())
            .compose(completableTransformer())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
        // SwnnApiException gets the delete-specific error view and any other error the generic
        // one. The completion steps clear caches, the session, login state, the stored identifier
        // and settings before restartApp.
        addDisposable(completable.subscribeBy(
            onError = { th ->
                if (th is SwnnApiException)
                    viewState.showDeleteAccountError(th)
                else
                    viewState.showError(th)
            },
            onComplete = {
                ImageLoader.refreshCache()
                FraudSdkManager.endSession()
                App.getInstance().logout()
                clientInteractor.deleteIMEI()
                clearSettingsUseCase()
                viewState.restartApp()
            }
        ))
    }

    fun loadPersonalData() {
        val single = profileInteractor.getPersonalData()
            .compose(singleTransformer())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
        // On failure the view is told and the error is also reported silently; on success a null
        // code is stored as 0, so territoryCode is never null.
        addDisposable(single.subscribeBy(
            onError = { error ->
                viewState.onSetDataFailed(error)
                ErrorHandler.processErrorSilent(error)
            },
            onSuccess = { personalData ->
                territoryCode = personalData.code ?: 0
                viewState.setData(personalData)
            }
        ))
    }

    fun openAboutChecks(url: String) {
        viewState.navigateToAboutChecks(url)
    }

    fun savePersonalData(personalData: PersonalData) {
        val single = profileInteractor.setPersonalData(personalData)
            .compose(singleTransformer())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
        // A save error is only reported silently, and the view sees nothing beyond the loader
        // closing. A response without isSuccess shows its message and keeps the screen open.
        addDisposable(single.subscribeBy(
            onError = { error -> ErrorHandler.processErrorSilent(error) },
            onSuccess = { response ->
                if (response.isSuccess) {
                    loadSettingsAndTerritories()
                } else {
                    viewState.showErrorMessage(response.message)
                }
            }
        ))
    }

    private fun loadSettingsAndTerritories() {
        presenterScope.launch {
            viewState.showLoading()
            try {
                // coroutineScope waits for all three jobs; if one throws, the others are cancelled
                // and the exception reaches the catch below, which skips closeScreen.
                coroutineScope {
                    // Started together, awaited in order
                    val settings = async {
                        getSettingsUseCase(true)
                    }
                    val territories = async {
                        getTerritoriesUseCase.setActive(true)
                    }
                    val ultraTerritories = async {
                        getUltraTerritoriesUseCase.clearTerritories()
                    }
                    settings.await()
                    territories.await()
                    ultraTerritories.await()
                }
                viewState.closeScreen()
            } catch (e: Throwable) {
                ErrorHandler.processErrorSilent(e)
            }
            // Reached after both success and a caught error, so the loader shown above is always
            // hidden once the block finishes normally or fails.
            viewState.hideLoading()
        }
    }

}
