/*
 * Loads the user's promo codes on the first view attach and again on each retry, then picks which
 * one the view preselects. copyPromoCode stores the tapped code in the interactor's
 * memoryCopiedPromo. Later loads match that stored code by its code string.
 */
package gb.cydatra.ui.feature.account.promocode

import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.api.response.UserPromoCode
import gb.cydatra.ui.feature.base.RxPresenter
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import promoview.PromoCodesView
import app.di2.Schedulers2 as SchedulerProvider

@InjectViewState
class PromoCodesPresenter(private val clientInteractor: ClientInteractor, schedulerProvider: SchedulerProvider) :
    RxPresenter<PromoCodesView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPromoCodes()
    }

    fun copyPromoCode(promo: UserPromoCode) {
        clientInteractor.memoryCopiedPromo = promo
        viewState.showCopiedPromo(promo.code)
    }

    fun loadPromoCodes() {
        // Progress shows on subscribe and hides after the single ends, whether it succeeds or
        // fails. Errors go to showError.
        addDisposableFrom {
            clientInteractor
                .promoCodesList
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy({ viewState.showError(it) }) {
                    processPromoCodes(it)
                }
        }
    }

    // Preselects the copied promo code, otherwise the auto-applied one with the highest priority.
    private fun processPromoCodes(promoCodes: List<UserPromoCode>) {
        if (promoCodes.isEmpty()) {
            viewState.showEmpty()
        } else {
            val memoryCopiedPromo = clientInteractor.memoryCopiedPromo
            val selectedPosition = if (memoryCopiedPromo != null) {
                // Yields -1 when the copied code is not in this list.
                promoCodes.indexOfFirst { it.code == memoryCopiedPromo.code }
            } else {
                // Example: auto-applied codes at index 0 (priority 1) and index 2 (priority 3),
                // plus a manual code at index 1 (priority 5), select index 2. With no auto-applied
                // code, the result is -1.
                val _chosen = promoCodes.filter { it.isAutoUsing }.maxByOrNull { it.priority }
                if (_chosen != null) {
                    promoCodes.indexOf(_chosen)
                } else {
                    -1
                }
            }
            viewState.showPromoCodes(promoCodes, selectedPosition)
        }
    }
}
