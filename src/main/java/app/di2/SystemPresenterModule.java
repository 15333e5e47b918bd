/*
 * Offers a static helper that asks the PresenterFactory component for a SystemPresenter built from
 * the client interactor, a ConfigRepository and schedulers, in that order, and throws if the
 * component returns null.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.repository.ConfigRepository;
import gb.cydatra.ui.feature.account.system.SystemPresenter;

public abstract class SystemPresenterModule implements dagger.internal.Factory<SystemPresenter> {

    public static SystemPresenter provideSystemPresenter(PresenterFactory component, ClientInteractor clientInteractor, ConfigRepository configRepository, AppSchedulers appSchedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createSystemPresenter(clientInteractor, configRepository, appSchedulers));
    }
}
