/*
 * Fetches the bonus page once, when the first view attaches, and passes the outcome to
 * BonusListView: the empty state is shown before the fetch, the list on success, and both
 * showLoadError and showError on failure.
 */
package gb.cydatra.ui.feature.gift

import app.bonus.BonusListView
import app.di2.Schedulers2
import app.di3.GetBonusPageUseCase
import gb.cydatra.domain.model.Bonus
import gb.cydatra.ui.feature.base.RxPresenter
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class BonusListPresenter(
    private val getBonusPageUseCase: GetBonusPageUseCase,
    schedulerProvider: Schedulers2,
) : RxPresenter<BonusListView>(schedulerProvider) {
    private fun showError(it: Throwable) {
        viewState.showLoadError(it)
        viewState.showError(it)
    }

    private fun loadBonusPage() {
        presenterScope.launch {
            // showEmptyState sits inside runCatching together with execute(), so an exception
            // thrown by either one lands in onFailure and ends in showError.
            runCatching {
                viewState.showEmptyState()
                getBonusPageUseCase.execute()
            }.onSuccess {
                showBonusList(it)
            }.onFailure {
                showError(it)
            }

        }

    }

    private fun showBonusList(list: List<Bonus>) {
        viewState.showBonusList(list)
    }

    override fun onFirstViewAttach() {
        loadBonusPage()
    }
}
