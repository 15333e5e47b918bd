/*
 * Offers a static helper that has the PresenterFactory component build a PersonalMessagePresenter
 * from five dependencies: the personal-messages interactor, schedulers, a ShareAppService, the
 * client interactor and the send-app-event use case.
 */
package app.di2;

import app.api.features.ShareAppService;
import app.di3.SendAppEventUseCase;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.ui.feature.notification.message.PersonalMessagePresenter;

public abstract class PersonalMessagePresenterModule implements dagger.internal.Factory<PersonalMessagePresenter> {

    public static PersonalMessagePresenter providePersonalMessagePresenter(
            PresenterFactory appComponent,
            PersonalMessagesInteractor interactor,
            AppSchedulers appSchedulers,
            ShareAppService shareAppService,
            ClientInteractor clientInteractor,
            SendAppEventUseCase sendAppEventUseCase
    ) {
        // Each value passes through in the declared order, and checkNotNullFromProvides throws if
        // the component returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.createPersonalMessagePresenter(interactor, appSchedulers, shareAppService, clientInteractor, sendAppEventUseCase));
    }

}
