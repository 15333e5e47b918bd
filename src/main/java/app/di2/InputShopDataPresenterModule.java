/*
 * Holds a static helper that asks the PresenterFactory component for an InputShopDataPresenter,
 * passing the client interactor, social-login helper, app-events flow use case and schedulers in
 * that order; a null presenter makes checkNotNullFromProvides throw.
 */
package app.di2;

import app.api.features.SocialLoginHelper;
import app.di3.GetAppEventsFlowUseCase;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.auth.registration.InputShopDataPresenter;

public abstract class InputShopDataPresenterModule implements dagger.internal.Factory<InputShopDataPresenter> {

    public static InputShopDataPresenter provideInputShopDataPresenter(
            PresenterFactory component,
            ClientInteractor userInfo,
            SocialLoginHelper socialLoginHelper,
            GetAppEventsFlowUseCase eventsFlowUseCase,
            AppSchedulers appSchedulers
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createInputShopDataPresenter(userInfo, socialLoginHelper, eventsFlowUseCase, appSchedulers));
    }
}
