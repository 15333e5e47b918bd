/*
 * Drives the system settings screen. On first attach it pushes a fixed list of five candidate base
 * URLs to the view. saveSettings stores each non-empty value in ConfigRepository and then asks for
 * a restart. clearUserData clears data on the io scheduler and then returns to the main thread. On
 * success it refreshes the image cache and restarts the app, and on failure it shows and logs the
 * error.
 */
package gb.cydatra.ui.feature.account.system

import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.repository.ConfigRepository
import gb.cydatra.ui.feature.base.RxPresenter
import app.cydatra.utils.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import moxy.InjectViewState
import rxutils.subscribeWithSnackbar
import app.di2.AppSchedulers
import systemview.SystemView

@InjectViewState
class SystemPresenter(
    private val clientInteractor: ClientInteractor,
    private val configRepository: ConfigRepository,
    schedulerProvider: AppSchedulers
) : RxPresenter<SystemView>(schedulerProvider) {

    private val listUrls = listOf(
        "https://shop.example/WS/hs/",
        "https://shop.example/WS_dev/hs/",
        "https://api.example/WS_stage/hs/",
        "https://api.example/WS_copy/hs/",
        "https://test.example/WS/hs/"
    )

    /**
     * Moxy runs this once per presenter, so the list is not pushed again when the view is
     * re-created.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showUrls(listUrls)
    }

    fun saveSettings(
        url: String,
        login: String,
        password: String
    ) {
        // An empty field means keep the stored value, so clearing the password box leaves the
        // saved password unchanged.
        if (url.isNotEmpty()) {
            configRepository.setSwnnBaseUrl(url)
        }
        if (login.isNotEmpty()) {
            configRepository.setLogin(login)
        }
        if (password.isNotEmpty()) {
            configRepository.setPassword(password)
        }

        // The dialog appears even when every field was empty and nothing was stored.
        viewState.showRestartDialog()
    }

    fun clearUserData() {
        addDisposableFrom {
            // Results come back on the main thread, so the viewState calls below touch the UI
            // safely.
            clientInteractor.clearUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithSnackbar(errorConsumer = { throwable ->
                    viewState.showError(throwable)
                    Logger.d(throwable)
                }, completable = {
                    ImageLoader.refreshCache()
                    viewState.restartApp()
                })
        }
    }

    fun getBaseUrl() = configRepository.getSwnnBaseUrl()

}
