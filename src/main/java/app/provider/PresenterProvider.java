package app.provider;

import app.dispatch.DispatcherDefault;

import app.jobs.JobRunner;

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

    public static StoriesUseCase createPresenter(DispatcherDefault dispatcherDefault, JobRunner jobRunner) {
        return new StoriesUseCase(dispatcherDefault, jobRunner);
    }

    @Override
    public StoriesUseCase get() {
        // Each call builds a new StoriesUseCase. The first provider must yield a DispatcherDefault
        // and the second a JobRunner, or the cast throws ClassCastException.
        return createPresenter((DispatcherDefault) this.gatewayProvider.get(), (JobRunner) this.jobProvider.get());
    }
}
