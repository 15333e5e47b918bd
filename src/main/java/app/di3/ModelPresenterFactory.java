package app.di3;

import app.data.ItemDataSource;
import oc.a_2;

/**
 * Builds a new GetPromotionGoodsUseCase on every get(); nothing is cached.
 */
public final class ModelPresenterFactory implements l5.b_2 {
    private final a_2 firstProvider;

    private final a_2 secondProvider;

    public ModelPresenterFactory(a_2 firstProvider, a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ModelPresenterFactory create(a_2 firstProvider, a_2 secondProvider) {
        return new ModelPresenterFactory(firstProvider, secondProvider);
    }

    public static GetPromotionGoodsUseCase provide(ItemDataSource firstItem, GetUserInfoUseCase secondItem) {
        return new GetPromotionGoodsUseCase(firstItem, secondItem);
    }

    @Override
    public GetPromotionGoodsUseCase get() {
        // The first provider must yield an ItemDataSource and the second a GetUserInfoUseCase, or
        // the casts throw.
        return provide((ItemDataSource) firstProvider.get(), (GetUserInfoUseCase) secondProvider.get());
    }
}
