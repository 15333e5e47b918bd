package app.di2;

import app.di3.SendAppEventUseCase;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.auth.city.SearchCityPresenter;

/**
 * Holds only a static method, and being abstract it is never instantiated itself. The presenter
 * built by PresenterFactory passes through Preconditions.checkNotNullFromProvides and is cast back.
 */
public abstract class SearchCityPresenterProvider implements dagger.internal.Factory {
  public static SearchCityPresenter provideSearchCityPresenter(
      PresenterFactory presenterFactory, ClientInteractor clientInteractor,
      SendAppEventUseCase sendAppEventUseCase, Schedulers2 schedulers) {
    return (SearchCityPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(presenterFactory.createSearchCityPresenter( clientInteractor,

    sendAppEventUseCase, schedulers));
  }
}
