package app.di2;

import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesPresenter;

public abstract class PersonalMessagesPresenterModule implements l5.b_2<PersonalMessagesPresenter> {

    /**
     * The PersonalMessagesInteractor is named repository here; it is forwarded first, then the
     * schedulers.
     */
    public static PersonalMessagesPresenter providePersonalMessagesPresenter(
            PresenterFactory appComponent,
            PersonalMessagesInteractor repository,
            AppSchedulers schedulers
    ) {
        return l5.d_2.d(appComponent.personalMessagesPresenter(repository, schedulers));
    }
}
