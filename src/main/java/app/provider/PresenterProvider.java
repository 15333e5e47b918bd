package app.provider;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.StoryRepository;

public final class PresenterProvider implements dagger.internal.Factory {
    private final javax.inject.Provider gatewayProvider;
    private final javax.inject.Provider jobProvider;

    public PresenterProvider(javax.inject.Provider gatewayProvider, javax.inject.Provider jobProvider) {
        this.gatewayProvider = gatewayProvider;
        this.jobProvider = jobProvider;
    }

    public static PresenterProvider create(javax.inject.Provider gatewayProvider, javax.inject.Provider jobProvider) {
        return new PresenterProvider(gatewayProvider, jobProvider);
    }

    public static StoriesUseCase createPresenter(CoroutineDispatcher dispatcherDefault, StoryRepository jobRunner) {
        return new StoriesUseCase(dispatcherDefault, jobRunner);
    }

    @Override
    public StoriesUseCase get() {
        // Each call builds a new StoriesUseCase. The first provider must yield a CoroutineDispatcher
        // and the second a StoryRepository, or the cast throws ClassCastException.
        return createPresenter((CoroutineDispatcher) this.gatewayProvider.get(), (StoryRepository) this.jobProvider.get());
    }
}
