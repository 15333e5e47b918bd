/*
 * Builds GetDeliverySettingsUseCase objects from a DispatcherDefault provider and a
 * DeliverySettingsInteractor provider. get takes a value from each provider on every call and
 * passes them in order to the static create. The static of is an alternative to calling the
 * constructor.
 */
package di.provider;

import coroutines.DispatcherDefault;

import delivery.DeliverySettingsInteractor;

import data.buffer.Factory;
import inject.Provider;

public final class PairProvider implements Factory<GetDeliverySettingsUseCase> {
    private final Provider<DispatcherDefault> first;
    private final Provider<DeliverySettingsInteractor> second;

    public PairProvider(final Provider<DispatcherDefault> first,
                      final Provider<DeliverySettingsInteractor> second) {
        this.first = first;
        this.second = second;
    }

    public static PairProvider of(final Provider<DispatcherDefault> first,
                               final Provider<DeliverySettingsInteractor> second) {
        return new PairProvider(first, second);
    }

    /**
     * Argument order matters: the dispatcher comes first and the interactor second, matching the
     * use case constructor.
     */
    public static GetDeliverySettingsUseCase create(final DispatcherDefault first, final DeliverySettingsInteractor second) {
        return new GetDeliverySettingsUseCase(first, second);
    }

    @Override
    public GetDeliverySettingsUseCase get() {
        // Nothing is cached, so each call yields a fresh use case built from the providers'
        // current values.
        return create(first.get(), second.get());
    }
}
