/*
 * Builds RatingsPagingSource objects for Dagger from two providers kept since construction. Each
 * get() call asks both providers for a value, casts the values to CatalogRepository and
 * GetUserInfoUseCase, and passes them to newInstance, which calls the constructor. create() is a
 * static shortcut to the factory's constructor.
 */
package gb.cydatra.model.repository;

import repository.CatalogRepository;
import app.di3.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingsPagingSource_Factory implements Factory {
  private final Provider catalogRepositoryProvider;

  private final Provider getUserInfoUseCaseProvider;

  public RatingsPagingSource_Factory(Provider catalogRepositoryProvider,
      Provider getUserInfoUseCaseProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public RatingsPagingSource get() {
    // The providers are raw types, so a provider of the wrong type fails here with
    // ClassCastException rather than at compile time.
    return newInstance((CatalogRepository) catalogRepositoryProvider.get(),
        (GetUserInfoUseCase) getUserInfoUseCaseProvider.get());
  }

  public static RatingsPagingSource_Factory create(
      Provider catalogRepositoryProvider,
      Provider getUserInfoUseCaseProvider) {
    return new RatingsPagingSource_Factory(catalogRepositoryProvider, getUserInfoUseCaseProvider);
  }

  public static RatingsPagingSource newInstance(CatalogRepository catalogRepository,
      GetUserInfoUseCase getUserInfoUseCase) {
    return new RatingsPagingSource(catalogRepository, getUserInfoUseCase);
  }
}
