package app.di3;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import oc.a_2;

/**
 * Builds a new ContactClickListener on every get(); this class caches nothing.
 */
public final class PreferencesPresenterFactory implements l5.b_2 {
    private final a_2 provider;

    public PreferencesPresenterFactory(a_2 provider) {
        this.provider = provider;
    }

    public static PreferencesPresenterFactory create(a_2 provider) {
        return new PreferencesPresenterFactory(provider);
    }

    public static ContactClickListener provide(IPreferencesRepository item) {
        return new ContactClickListener(item);
    }

    @Override
    public ContactClickListener get() {
        // The cast fails at runtime unless the provider yields an IPreferencesRepository.
        return provide((IPreferencesRepository) provider.get());
    }
}
