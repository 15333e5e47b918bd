/*
 * Implements the factory by passing each payload straight to the component's createView.
 */
package app.evrazo;

import gb.cydatra.ui.screen.ratings.RatingsPayload;

public final class RatingsViewFactoryImpl implements RatingsViewFactory {

    private final RatingsViewComponent component;

    RatingsViewFactoryImpl(RatingsViewComponent component) {
        this.component = component;
    }

    /**
     * Wraps one new factory in an instance provider, so every get returns that same object.
     */
    public static dagger.internal.Provider createProvider(RatingsViewComponent component) {
        return dagger.internal.InstanceFactory.create(new RatingsViewFactoryImpl(component));
    }

    @Override
    public EvraZoViewModel create(RatingsPayload payload) {
        return component.createView(payload);
    }
}
