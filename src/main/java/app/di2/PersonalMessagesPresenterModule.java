/*
 * Offers a static helper that asks the PresenterFactory component to create a
 * PersonalMessagesPresenter from the personal-messages interactor and schedulers. The parameter
 * named repository carries that interactor, and a null result is rejected.
 */
package app.di2;

import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesPresenter;

public abstract class PersonalMessagesPresenterModule implements dagger.internal.Factory<PersonalMessagesPresenter> {

    public static PersonalMessagesPresenter providePersonalMessagesPresenter(
            PresenterFactory appComponent,
            PersonalMessagesInteractor repository,
            AppSchedulers schedulers
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.createPersonalMessagesPresenter(repository, schedulers));
    }
}
