package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.auth.login.LoginPresenter;

public abstract class LoginPresenterModule implements l5.b_2<LoginPresenter> {

    /**
     * Builds the login presenter through PresenterFactory from the interactor and schedulers.
     */
    public static LoginPresenter providePresenter(PresenterFactory component, ClientInteractor interactor, AppSchedulers appSchedulers) {
        return l5.d_2.d(component.loginPresenter(interactor, appSchedulers));
    }
}
