package app.provider;

import app.dispatch.DispatcherDefault;

import app.jobs.JobRunner;

public final class PresenterProvider implements l5.b_2 {
    private final oc.a_2 gatewayProvider;
    private final oc.a_2 jobProvider;

    public PresenterProvider(oc.a_2 gatewayProvider, oc.a_2 jobProvider) {
        this.gatewayProvider = gatewayProvider;
        this.jobProvider = jobProvider;
    }

    public static PresenterProvider create(oc.a_2 gatewayProvider, oc.a_2 jobProvider) {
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
