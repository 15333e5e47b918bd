package gb.cydatra.model.repository;

import app.catalog.CatalogRepository;
import app.di3.GetUserInfoUseCase;

import l5.b_2;

import oc.a_2;

/**
 * Builds a new RatingsPagingSource on every get, reading both providers again each time.
 */
public final class RatingsPagingSource_Factory implements b_2 {
  private final a_2 catalogRepositoryProvider;

  private final a_2 getUserInfoUseCaseProvider;

  public RatingsPagingSource_Factory(a_2 catalogRepositoryProvider,
      a_2 getUserInfoUseCaseProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public RatingsPagingSource get() {
    // The first provider must yield a CatalogRepository and the second a GetUserInfoUseCase, or
    // the casts throw ClassCastException.
    return newInstance((CatalogRepository) catalogRepositoryProvider.get(),
        (GetUserInfoUseCase) getUserInfoUseCaseProvider.get());
  }

  public static RatingsPagingSource_Factory create(
      a_2 catalogRepositoryProvider,
      a_2 getUserInfoUseCaseProvider) {
    return new RatingsPagingSource_Factory(catalogRepositoryProvider, getUserInfoUseCaseProvider);
  }

  public static RatingsPagingSource newInstance(CatalogRepository catalogRepository,
      GetUserInfoUseCase getUserInfoUseCase) {
    return new RatingsPagingSource(catalogRepository, getUserInfoUseCase);
  }
}
