package app.di2;

import app.api.features.SocialLoginHelper;
import app.di3.GetAppEventsFlowUseCase;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.auth.registration.InputShopDataPresenter;

public abstract class InputShopDataPresenterModule implements l5.b_2<InputShopDataPresenter> {

    /**
     * The ClientInteractor parameter is named userInfo; it is forwarded first, ahead of the social
     * login helper and the events flow.
     */
    public static InputShopDataPresenter provideInputShopDataPresenter(
            PresenterFactory component,
            ClientInteractor userInfo,
            SocialLoginHelper socialLoginHelper,
            GetAppEventsFlowUseCase eventsFlowUseCase,
            AppSchedulers appSchedulers
    ) {
        return l5.d_2.d(component.inputShopDataPresenter(userInfo, socialLoginHelper, eventsFlowUseCase, appSchedulers));
    }
}
