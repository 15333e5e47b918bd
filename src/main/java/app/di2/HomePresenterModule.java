/*
 * Offers a static helper that has the PresenterFactory component build a HomePresenter from eight
 * dependencies: schedulers, the client and delivery-settings interactors, personal messages, the
 * main-page popup repository, two app-event use cases and the cart delivery-type use case. The
 * class declares no get(), so callers pass every value in.
 */
package app.di2;

import delivery.DeliverySettingsInteractor;
import app.api.features.MainPagePopupRepository;
import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.di3.GetAppEventsFlowUseCase;
import app.di3.SendAppEventUseCase;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.ui.activity.home.HomePresenter;

public abstract class HomePresenterModule implements dagger.internal.Factory<HomePresenter> {

    public static HomePresenter provideHomePresenter(
            PresenterFactory component,
            AppSchedulers appSchedulers,
            ClientInteractor clientInteractor,
            DeliverySettingsInteractor sessionCache,
            PersonalMessagesInteractor messageCountManager,
            MainPagePopupRepository actionCountManager,
            SendAppEventUseCase sendAppEventUseCase,
            GetAppEventsFlowUseCase getAppEventsFlowUseCase,
            SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase
    ) {
        // The arguments pass through in declared order; the parameter names sessionCache,
        // messageCountManager and actionCountManager differ from their types, so match by type
        // when editing.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createHomePresenter(
                appSchedulers,
                clientInteractor,
                sessionCache,
                messageCountManager,
                actionCountManager,
                sendAppEventUseCase,
                getAppEventsFlowUseCase,
                setCartDeliveryTypeAndNotifyUseCase
        ));
    }
}
