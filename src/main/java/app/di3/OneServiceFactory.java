/*
 * Dagger factory that wraps the AppEventsRepository from its one provider in a new
 * GetAppEventsFlowUseCase on every get call.
 */
package app.di3;

import app.data.AppEventsRepository;
import javax.inject.Provider;

public final class OneServiceFactory implements dagger.internal.Factory {
    private final Provider provider;

    public OneServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static OneServiceFactory create(Provider provider) {
        return new OneServiceFactory(provider);
    }

    public static GetAppEventsFlowUseCase provide(AppEventsRepository item) {
        return new GetAppEventsFlowUseCase(item);
    }

    @Override
    public GetAppEventsFlowUseCase get() {
        // The provider is queried each time, so it alone decides whether the repository is shared.
        return provide((AppEventsRepository) provider.get());
    }
}
