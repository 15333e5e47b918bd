package app.main;

import l5.c_2;
import l5.e_2;

/**
 * Adapts PresenterComponent to PresenterProvider. Each get() builds a new MainViewModel from fresh
 * provider lookups.
 */
public final class ComponentPresenterProvider implements PresenterProvider {
    private final PresenterComponent factory;

    ComponentPresenterProvider(PresenterComponent presenterComponent) {
        this.factory = presenterComponent;
    }

    public static e_2 create(PresenterComponent presenterComponent) {
        return c_2.a(new ComponentPresenterProvider(presenterComponent));
    }

    @Override
    public MainViewModel get() {
        return this.factory.buildPresenter();
    }
}
