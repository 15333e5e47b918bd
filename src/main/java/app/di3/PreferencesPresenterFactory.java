/*
 * Dagger factory that builds a new ContactClickListener around the IPreferencesRepository its
 * provider returns, once per get call.
 */
package app.di3;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import javax.inject.Provider;

public final class PreferencesPresenterFactory implements dagger.internal.Factory {
    private final Provider provider;

    public PreferencesPresenterFactory(Provider provider) {
        this.provider = provider;
    }

    public static PreferencesPresenterFactory create(Provider provider) {
        return new PreferencesPresenterFactory(provider);
    }

    public static ContactClickListener provide(IPreferencesRepository item) {
        return new ContactClickListener(item);
    }

    @Override
    public ContactClickListener get() {
        // Throws ClassCastException if the provider yields anything but an IPreferencesRepository.
        return provide((IPreferencesRepository) provider.get());
    }
}
