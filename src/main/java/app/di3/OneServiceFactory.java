package app.di3;

import app.data.AppEventsRepository;
import oc.a_2;

/**
 * Builds a new GetAppEventsFlowUseCase on every get(); nothing is cached.
 */
public final class OneServiceFactory implements l5.b_2 {
    private final a_2 provider;

    public OneServiceFactory(a_2 provider) {
        this.provider = provider;
    }

    public static OneServiceFactory create(a_2 provider) {
        return new OneServiceFactory(provider);
    }

    public static GetAppEventsFlowUseCase provide(AppEventsRepository item) {
        return new GetAppEventsFlowUseCase(item);
    }

    @Override
    public GetAppEventsFlowUseCase get() {
        // The cast fails at runtime unless the provider yields an AppEventsRepository.
        return provide((AppEventsRepository) provider.get());
    }
}
