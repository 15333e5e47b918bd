package app.di3;

import app.data.AppEventsRepository;
import app.data.CatalogRepository;
import md.g0_2;
import oc.a_2;

/**
 * Builds a new FavoriteToggler on every get(); nothing here is shared or cached.
 */
public final class CouponsInteractorFactory implements l5.b_2 {
    private final a_2 firstProvider;

    private final a_2 secondProvider;

    private final a_2 thirdProvider;

    private final a_2 fourthProvider;

    public CouponsInteractorFactory(a_2 firstProvider, a_2 secondProvider,
                                    a_2 thirdProvider, a_2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static CouponsInteractorFactory create(a_2 firstProvider,
                                                  a_2 secondProvider, a_2 thirdProvider, a_2 fourthProvider) {
        return new CouponsInteractorFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static FavoriteToggler provide(g0_2 firstItem, CatalogRepository secondItem,
                                              GetUserInfoUseCase thirdItem, AppEventsRepository fourthItem) {
        return new FavoriteToggler(firstItem, secondItem, thirdItem, fourthItem);
    }

    @Override
    public FavoriteToggler get() {
        // All four providers share one type, so any reordering in create still compiles. It only
        // fails here, when a cast meets the wrong object.
        return provide((g0_2) firstProvider.get(), (CatalogRepository) secondProvider.get(), (GetUserInfoUseCase) thirdProvider.get(), (AppEventsRepository) fourthProvider.get());
    }
}
