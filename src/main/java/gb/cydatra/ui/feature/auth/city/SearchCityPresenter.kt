package gb.cydatra.ui.feature.auth.city

import app.di2.Schedulers2
import app.di3.SendAppEventUseCase
import app.view.territories.TerritoriesView
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.api.response.SimpleTerritory
import gb.cydatra.ui.feature.base.RxPresenter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

/**
 * Loads the cities (territories) for SearchCityFragment and hands the chosen one to the screens
 * that wait for it as AppEvent.CheckCity (registration, personal data, store selection).
 */
@InjectViewState
class SearchCityPresenter(
        private val clientInteractor: ClientInteractor,
        private val sendAppEventUseCase: SendAppEventUseCase,
        schedulerProvider: Schedulers2
) : RxPresenter<TerritoriesView>(schedulerProvider) {

    /**
     * True (registration): every territory is offered; false: only those of the current store.
     */
    private var selectionMode: Boolean = false

    private var territoriesDisposable: Disposable? = null

    fun setStoreSearch(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (selectionMode) loadTerritories() else loadTerritoriesByStore()
    }

    fun loadTerritories() = load(clientInteractor.fetchTerritories())

    fun loadTerritoriesByStore() = load(clientInteractor.fetchTerritoriesByStore())

    fun selectCity(city: SimpleTerritory) {
        sendAppEventUseCase.sendAppEvent(AppEvent.CheckCity(city))
    }

    private fun load(territories: Single<List<SimpleTerritory>>) {
        // A retry replaces a load still in flight.
        disposeAll(territoriesDisposable)
        territoriesDisposable = territories
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ viewState.showTerritories(it) }, { viewState.showTerritoryError() })
    }

    override fun onDestroy() {
        disposeAll(territoriesDisposable)
        super.onDestroy()
    }
}
