/*
 * Adapts a PresenterComponent to the PresenterProvider interface: each get() asks the component
 * for a newly built MainViewModel, and create wraps one adapter in a Dagger InstanceFactory so it
 * is injected as a fixed instance.
 */
package app.main;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ComponentPresenterProvider implements PresenterProvider {
    private final PresenterComponent factory;

    ComponentPresenterProvider(PresenterComponent presenterComponent) {
        this.factory = presenterComponent;
    }

    public static Provider create(PresenterComponent presenterComponent) {
        return InstanceFactory.create(new ComponentPresenterProvider(presenterComponent));
    }

    @Override
    public MainViewModel get() {
        return this.factory.buildPresenter();
    }
}
