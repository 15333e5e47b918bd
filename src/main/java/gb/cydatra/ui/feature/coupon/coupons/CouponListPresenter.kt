/*
 * Loads coupons and games from CouponsService and turns them into a sectioned list for
 * CouponsView. Each view attach starts a load, but only the first attach shows the loading
 * indicator, which initialLoad tracks. A direct call to loadCoupons shows the indicator by
 * default. An EmptyCouponsException becomes an empty-state message with its own title and text,
 * and any other error goes to consumeError.
 */
package gb.cydatra.ui.feature.coupon.coupons

import app.di2.Schedulers2
import gb.cydatra.model.api.exception.EmptyCouponsException
import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.CouponsService
import io.reactivex.rxkotlin.subscribeBy

class CouponListPresenter(private val couponInteractor: CouponsService, schedulerProvider: Schedulers2) :
    RxPresenter<CouponsView>(schedulerProvider) {

    private var initialLoad = true

    override fun attachView(view: CouponsView?) {
        super.attachView(view)
        loadCoupons(initialLoad)
        initialLoad = false
    }

    fun onCouponClick(coupon: Coupon) {
        viewState.openGame(coupon.reference)
    }

    fun onCouponDetailsClick(coupon: Coupon) {
        viewState.openBonus(coupon.reference)
    }

    fun loadCoupons(showLoadingIndicator: Boolean = true) {
        addDisposableFrom {
            couponInteractor
                .getCoupons()
                .compose(singleTransformer())
                .doOnSubscribe {
                    if (showLoadingIndicator) {
                        viewState.showLoading()
                    }
                }
                .doAfterTerminate {
                    // Runs after both success and error, so the indicator is hidden even on loads
                    // that never showed it.
                    viewState.hideLoading()
                }
                .subscribeBy(onError = {
                    if (it is EmptyCouponsException) {
                        viewState.showEmptyView(it.title, it.message)
                    } else {
                        viewState.consumeError(it)
                    }
                }) { (coupons, games) ->
                    val items = mutableListOf<CouponListItem>()

                    // Each section is added only when its list is non-empty, and its header comes
                    // before its rows; for example, two coupons and no games give three items.
                    if (coupons.isNotEmpty()) {
                        items.add(CouponListItem.HeaderItem("Мои купоны"))
                        items.addAll(coupons.map {
                            // A null type does not count as without game, so such coupons become
                            // BonusItem.
                            if (true == it.type?.isWithoutGame()) {
                                CouponListItem.SimpleBonusItem(it)
                            } else {
                                CouponListItem.BonusItem(it)
                            }
                        })
                    }

                    if (games.isNotEmpty()) {
                        items.add(CouponListItem.HeaderItem("Розыгрыши"))
                        items.addAll(games.map { CouponListItem.GameItem(it) })
                    }

                    if (items.isEmpty()) {
                        // When both lists are empty and no exception was raised, the empty view is
                        // shown with a blank title and message.
                        viewState.showEmptyView("", "")
                    } else {
                        viewState.hideEmptyView()
                        viewState.showCoupons(items)
                    }
                }
        }
    }
}
