/*
 * Drives a coupon game screen. On first attach it fetches the coupon named by reference, along
 * with its goods, sets the title and description, and builds a scratch, lucky wheel or smarts
 * layout from the game type. Other types show nothing. reference must be set before the first
 * attach. reload requests a new coupon, and showGameIfReady navigates to the bonus screen only
 * when that request has succeeded and setViewReady(true) has been called, so whichever step
 * finishes last has to trigger it.
 */
package gb.cydatra.ui.feature.coupon.game

import app.di2.Schedulers2
import app.extensions.applyCouponBonus
import app.mvp.BonusView
import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.model.database.dbo.CouponGoods
import gb.cydatra.model.enums.game.GameType
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.CouponsService
import io.reactivex.rxkotlin.subscribeBy
import kotlin.random.Random

class GamePresenter(
    private val couponInteractor: CouponsService,
    schedulerProvider: Schedulers2
) : RxPresenter<BonusView>(schedulerProvider) {

    /**
     * Slot of the bonus on the lucky wheel; the view can read it, and only buildLuckyWheel sets
     * it.
     */
    var bonusIndex = 0
        private set
    private var viewReady: Boolean = false
    private var couponLoaded: Boolean = false

    var reference = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCoupon()
    }

    private fun loadCoupon() {
        addDisposableFrom {
            couponInteractor
                .getCouponWithGoods(reference)
                .compose(singleTransformer())
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .subscribeBy(onError = {
                    viewState.showError(it)
                }) { (coupon, goods) ->
                    viewState.setTitle(coupon.competitionTitle ?: "")
                    viewState.setDesc(coupon.competitionDescription ?: "")

                    when (coupon.type) {
                        GameType.SCRATCH -> showScratch(coupon, goods)
                        GameType.LUCKY_WHEEL -> buildLuckyWheel(coupon, goods)
                        GameType.SMARTS -> buildSmartsGrid(coupon, goods)
                        else -> {}
                    }
                }
        }
    }

    fun reload() {
        // Both flags are reset so that navigation waits for a fresh coupon and a fresh ready
        // signal.
        viewReady = false
        couponLoaded = false
        viewState.showCongratulations()
        addDisposableFrom {
            couponInteractor
                .createCoupon(reference)
                .compose(singleTransformer())
                .subscribeBy(onError = {
                    viewState.showError(it)
                }) {
                    couponLoaded = true
                    showGameIfReady()
                }
        }
    }

    private fun showScratch(coupon: Coupon, list: List<CouponGoods>) {
        viewState.showScratchView(coupon.bonusVendorURL)
    }

    private fun buildSmartsGrid(coupon: Coupon, list: List<CouponGoods>) {
        // The cell count is at least 3, and Random.nextInt excludes its upper bound, so count
        // falls in [min, max); for example, min step 2 and max step 6 give min 3 and a count of 3,
        // 4 or 5.
        val min = Math.max(3, coupon.smartsMinStep)
        val count = Math.max(min, coupon.smartsMaxStep).let { max -> if (max > min) Random.nextInt(min, max) else min }
        val grouped = list.groupBy { it.vendorCode }
        // Keeps at most two goods for each vendor code.
        val halfGoods = grouped.flatMap { it.value.take(2) }
        // Leaves room for the three bonus cells; with too few goods the list ends up shorter than
        // count.
        val goods = halfGoods.take(count - 3).toMutableList()

        goods.addAll(listOf(CouponGoods().applyCouponBonus(coupon), CouponGoods().applyCouponBonus(coupon)))
        goods.shuffle()

        // a third bonus is appended after shuffling, so it is always the last cell
        goods.add(CouponGoods().applyCouponBonus(coupon))

        viewState.showSmarts(goods, count)
    }

    private fun buildLuckyWheel(coupon: Coupon, list: List<CouponGoods>) {
        val allowed = list.take(7)
        // Fewer than two goods show no wheel. Up to seven goods are padded to seven by repeating
        // from the start, so A B C becomes A B C A B C A.
        if (allowed.size > 1) {
            val goods = allowed.toMutableList()

            var index = 0
            while (goods.size < 7) {
                goods.add(goods[index++])
            }

            goods.shuffle()
            // The index is picked before the bonus is inserted, so it lies in 0..6, and the wheel
            // ends up with eight slots.
            bonusIndex = Random.nextInt(0, goods.size)

            val bonusItem = CouponGoods()
                .applyCouponBonus(coupon)

            goods.add(bonusIndex, bonusItem)

            viewState.showLuckyWheel(goods)
        }
    }

    fun showGameIfReady() {
        if (couponLoaded && viewReady) {
            viewState.navigateToBonusScreen(reference)
        }
    }

    fun setViewReady(ready: Boolean) {
        viewReady = ready
    }

    companion object
}
