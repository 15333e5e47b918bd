/*
 * Dagger factory that builds a new ShareAppInteractor on each get call from a CoroutineDispatcher
 * and a ShareAppService supplied by its two providers.
 */
package app.di3;

import app.api.features.ShareAppService;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class TwoServiceFactory implements dagger.internal.Factory {
    private final Provider firstProvider;

    private final Provider secondProvider;

    public TwoServiceFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TwoServiceFactory create(Provider firstProvider, Provider secondProvider) {
        return new TwoServiceFactory(firstProvider, secondProvider);
    }

    public static ShareAppInteractor provide(CoroutineDispatcher firstItem, ShareAppService secondItem) {
        return new ShareAppInteractor(firstItem, secondItem);
    }

    @Override
    public ShareAppInteractor get() {
        // create must receive the dispatcher provider first and the service provider second,
        // matching these casts, or get throws ClassCastException.
        return provide((CoroutineDispatcher) firstProvider.get(), (ShareAppService) secondProvider.get());
    }
}
