/*
 * Dagger factory that assembles a FavoriteToggler from four providers. create stores them by
 * position. On every get call, each provider is resolved and its value cast in turn to the
 * dispatcher, catalog repository, GetUserInfoUseCase and app events repository. These are passed
 * to provide, which constructs a new FavoriteToggler.
 */
package app.di3;

import app.data.AppEventsRepository;
import repository.CatalogRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class CouponsInteractorFactory implements dagger.internal.Factory {
    private final Provider firstProvider;

    private final Provider secondProvider;

    private final Provider thirdProvider;

    private final Provider fourthProvider;

    public CouponsInteractorFactory(Provider firstProvider, Provider secondProvider,
                                    Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Providers must be given in the order provide takes its arguments; a provider of the wrong
     * type makes the matching cast in get throw ClassCastException.
     */
    public static CouponsInteractorFactory create(Provider firstProvider,
                                                  Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new CouponsInteractorFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static FavoriteToggler provide(CoroutineDispatcher firstItem, CatalogRepository secondItem,
                                              GetUserInfoUseCase thirdItem, AppEventsRepository fourthItem) {
        return new FavoriteToggler(firstItem, secondItem, thirdItem, fourthItem);
    }

    @Override
    public FavoriteToggler get() {
        return provide((CoroutineDispatcher) firstProvider.get(), (CatalogRepository) secondProvider.get(), (GetUserInfoUseCase) thirdProvider.get(), (AppEventsRepository) fourthProvider.get());
    }
}
