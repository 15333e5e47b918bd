/*
 * Builds GoodsInfoViewModel objects by pairing a per-screen GoodsInfoPayload with six dependencies
 * taken from untyped providers. get fetches and casts each dependency, then hands everything to
 * the static newInstance, which calls the view model constructor. create is a static shortcut for
 * the constructor.
 */
package app.goodsinfo;

import app.cart.UpdateCartProductsUseCase;
import app.di3.FavoriteToggler;
import app.di3.GetAppEventsFlowUseCase;
import factory.GetGoodsInfoUseCase;
import app.delivery4.GetSettingsUseCase;

import gb.cydatra.ui.screen.goodsinfo.GoodsInfoPayload;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class GoodsInfoFactory {
    /**
     * The raw Provider fields are not type-checked at compile time, so a wrong binding surfaces
     * only as a cast failure when get runs.
     */
    private final Provider interactorProvider;

    private final Provider repositoryProvider;

    private final Provider mapperProvider;

    private final Provider analyticsProvider;

    private final Provider resourcesProvider;

    private final Provider favoriteProvider;

    /**
     * Parameter i is stored in field i. The argument order at the call site therefore decides
     * which object becomes which view model dependency.
     */
    public GoodsInfoFactory(Provider interactorProvider,
                            Provider repositoryProvider,
                            Provider mapperProvider, Provider analyticsProvider,
                            Provider resourcesProvider,
                            Provider favoriteProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.favoriteProvider = favoriteProvider;
    }

    /**
     * Passes the six providers through in the same order as the constructor.
     */
    public static GoodsInfoFactory create(Provider interactorProvider,
                                          Provider repositoryProvider,
                                          Provider mapperProvider,
                                          Provider analyticsProvider,
                                          Provider resourcesProvider,
                                          Provider favoriteProvider) {
        return new GoodsInfoFactory(interactorProvider, repositoryProvider, mapperProvider,
                analyticsProvider, resourcesProvider, favoriteProvider);
    }

    /**
     * Builds the view model from ready arguments, without touching any provider.
     */
    public static GoodsInfoViewModel newInstance(GoodsInfoPayload goodsInfoPayload,
                                                 CoroutineScope coroutineScope,
                                                 FavoriteToggler favoriteToggler,
                                                 GetGoodsInfoUseCase getGoodsInfoUseCase,
                                                 UpdateCartProductsUseCase updateCartProducts,
                                                 GetSettingsUseCase getSettingsUseCase,
                                                 GetAppEventsFlowUseCase getAppEventFlowUseCase) {
        return new GoodsInfoViewModel(goodsInfoPayload, coroutineScope, favoriteToggler, getGoodsInfoUseCase, updateCartProducts, getSettingsUseCase, getAppEventFlowUseCase);
    }

    /**
     * Every call asks all six providers again. Whether two view models share a dependency depends
     * on how those providers are bound. The payload is the only per-call input and passes through
     * unchanged.
     */
    public GoodsInfoViewModel get(GoodsInfoPayload goodsInfoPayload) {
        // The provider order must match newInstance. interactorProvider supplies the
        // coroutineScope argument, repositoryProvider the FavoriteToggler, mapperProvider the
        // GetGoodsInfoUseCase and analyticsProvider the UpdateCartProductsUseCase.
        // resourcesProvider supplies the GetSettingsUseCase and favoriteProvider the
        // GetAppEventsFlowUseCase. A provider wired to the wrong type fails here with a
        // ClassCastException.
        return newInstance(goodsInfoPayload, (CoroutineScope) interactorProvider.get(), (FavoriteToggler) repositoryProvider.get(), (GetGoodsInfoUseCase) mapperProvider.get(), (UpdateCartProductsUseCase) analyticsProvider.get(), (GetSettingsUseCase) resourcesProvider.get(), (GetAppEventsFlowUseCase) favoriteProvider.get());
    }
}
