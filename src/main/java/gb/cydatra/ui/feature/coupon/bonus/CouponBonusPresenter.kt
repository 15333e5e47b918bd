/*
 * Shows a coupon's bonus screen. On first attach it fetches the coupon by couponCode, fills the
 * view with either coupon or goods info plus title, QR code and terms, and keeps the bonus vendor
 * code for later navigation. It also listens on the analytics event stream and dismisses the
 * view's dialog on any AnalyticsEvent. That subscription is held in the bus's per-subscriber
 * group, which onDestroy releases.
 */
package gb.cydatra.ui.feature.coupon.bonus

import app.cydatra.utils.Analytics
import app.cydatra.utils.AnalyticsEvent
import io.reactivex.disposables.CompositeDisposable
import coupon.view.CouponView
import app.di2.Schedulers2
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.CouponsService
import io.reactivex.rxkotlin.subscribeBy

class CouponBonusPresenter(
        couponInteractor: CouponsService, schedulerProvider: Schedulers2
) :
        RxPresenter<CouponView>(schedulerProvider) {

    private val couponInteractor = couponInteractor
    private var bonusVendorCode: String? = null

    /**
     * Must be assigned before the first view attaches, because the coupon request reads it only at
     * that point.
     */
    var couponCode: String = ""


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposableFrom {
            val coupon = couponInteractor.getCoupon(couponCode).compose(singleTransformer())
            coupon.subscribeBy({ ErrorHandler.processErrorSilent(it) }) { coupon: Coupon ->
                bonusVendorCode = coupon.bonusVendorCode
                viewState.apply {
                    // A null type counts as not without game, so that coupon falls through to
                    // setGoodsInfo.
                    if (coupon.type?.isWithoutGame() ?: false) {
                        setCouponInfo(coupon)
                    } else {
                        setGoodsInfo(coupon)
                    }
                    setTitle(coupon.bonusScreenTitle)
                    showQRCode(coupon.qrCodeUrl)
                    showTerms(coupon.termsTitle, coupon.termsText)
                }
            }
        }

        val disposable = Analytics.eventsFlow().ofType(AnalyticsEvent::class.java).subscribe { viewState?.dismissDialog() }
        // The bus keeps one disposable group per subscriber, created on first use
        var compositeDisposable = Analytics.subscriptions()[this]
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
            Analytics.subscriptions()[this] = compositeDisposable
        }
        // Stored under this presenter, so it pairs with Analytics.unregisterConsumer(this) in onDestroy.
        compositeDisposable.add(disposable)
    }

    /**
     * Null until the coupon has loaded, or when the loaded coupon has no bonus vendor code; in
     * either case the view gets showError instead of navigation.
     */
    fun showBonusDetails() = when (val code = bonusVendorCode) {
        null -> viewState.showError()
        else -> viewState.navigateToGoodInfo(code, GoodsInfoDto(false, false, true, false))
    }


    override fun onDestroy() {
        super.onDestroy()
        Analytics.unregisterConsumer(this)
    }
}
