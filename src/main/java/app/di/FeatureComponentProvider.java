/*
 * Derives a presenter component from the supplied AppComponent through createScreenComponent,
 * passing a new PresenterFactory on each createComponent call.
 */
package app.di;

import app.component.AppComponent;
import app.component.PresenterComponent;

import app.di2.PresenterFactory;

import app.base.ComponentProvider;

public class FeatureComponentProvider  extends ComponentProvider {
    private final AppComponent component;

    public FeatureComponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public PresenterComponent createComponent() {
        return component.createScreenComponent(new PresenterFactory());
    }
}
