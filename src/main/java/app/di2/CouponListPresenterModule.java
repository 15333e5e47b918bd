/*
 * Offers only a static helper that has the PresenterFactory component build a CouponListPresenter
 * from a CouponsService and AppSchedulers; the abstract class itself declares no get().
 */
package app.di2;

import app.api.features.CouponsService;

import gb.cydatra.ui.feature.coupon.coupons.CouponListPresenter;

public abstract class CouponListPresenterModule implements dagger.internal.Factory<CouponListPresenter> {

    public static CouponListPresenter provideCouponListPresenter(
            PresenterFactory component,
            CouponsService couponsService,
            AppSchedulers appSchedulers
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createCouponListPresenter(couponsService, appSchedulers));
    }
}
