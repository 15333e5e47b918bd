/*
 * Offers a static helper that asks the PresenterFactory component to create a GamePresenter from a
 * CouponsService and AppSchedulers, rejecting a null result.
 */
package app.di2;

import app.api.features.CouponsService;

import gb.cydatra.ui.feature.coupon.game.GamePresenter;

public abstract class GamePresenterModule implements dagger.internal.Factory<GamePresenter> {

    public static GamePresenter provideGamePresenter(
            PresenterFactory component,
            CouponsService couponsService,
            AppSchedulers appSchedulers
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createGamePresenter(couponsService, appSchedulers));
    }
}
