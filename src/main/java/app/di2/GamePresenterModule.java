package app.di2;

import app.api.features.CouponsService;

import gb.cydatra.ui.feature.coupon.game.GamePresenter;

/**
 * Abstract, so it cannot be instantiated; the static method builds the presenter through
 * PresenterFactory.
 */
public abstract class GamePresenterModule implements l5.b_2<GamePresenter> {

    public static GamePresenter provideGamePresenter(
            PresenterFactory component,
            CouponsService couponsService,
            AppSchedulers appSchedulers
    ) {
        return l5.d_2.d(component.gamePresenter(couponsService, appSchedulers));
    }
}
