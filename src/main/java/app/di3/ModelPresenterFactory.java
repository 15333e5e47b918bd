/*
 * Dagger factory producing a new GetPromotionGoodsUseCase per get call from an ItemDataSource and
 * a GetUserInfoUseCase taken from two providers.
 */
package app.di3;

import app.domain.ItemDataSource;
import javax.inject.Provider;

public final class ModelPresenterFactory implements dagger.internal.Factory {
    private final Provider firstProvider;

    private final Provider secondProvider;

    public ModelPresenterFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ModelPresenterFactory create(Provider firstProvider, Provider secondProvider) {
        return new ModelPresenterFactory(firstProvider, secondProvider);
    }

    public static GetPromotionGoodsUseCase provide(ItemDataSource firstItem, GetUserInfoUseCase secondItem) {
        return new GetPromotionGoodsUseCase(firstItem, secondItem);
    }

    @Override
    public GetPromotionGoodsUseCase get() {
        // create must receive the ItemDataSource provider first and the GetUserInfoUseCase
        // provider second, or these casts throw.
        return provide((ItemDataSource) firstProvider.get(), (GetUserInfoUseCase) secondProvider.get());
    }
}
