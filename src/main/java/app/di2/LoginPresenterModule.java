/*
 * Offers a static helper that has the PresenterFactory component create a LoginPresenter from a
 * ClientInteractor and AppSchedulers, rejecting a null result.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.auth.login.LoginPresenter;

public abstract class LoginPresenterModule implements dagger.internal.Factory<LoginPresenter> {

    public static LoginPresenter providePresenter(PresenterFactory component, ClientInteractor interactor, AppSchedulers appSchedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createLoginPresenter(interactor, appSchedulers));
    }
}
