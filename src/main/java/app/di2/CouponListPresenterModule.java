package app.di2;

import app.api.features.CouponsService;

import gb.cydatra.ui.feature.coupon.coupons.CouponListPresenter;

/**
 * Abstract, so it cannot be instantiated; only the static method below supplies the presenter.
 */
public abstract class CouponListPresenterModule implements l5.b_2<CouponListPresenter> {

    public static CouponListPresenter provideCouponListPresenter(
            PresenterFactory component,
            CouponsService couponsService,
            AppSchedulers appSchedulers
    ) {
        return l5.d_2.d(component.couponListPresenter(couponsService, appSchedulers));
    }
}
