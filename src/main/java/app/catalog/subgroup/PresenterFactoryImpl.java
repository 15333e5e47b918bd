/*
 * Implements PresenterFactory by passing each payload straight to a PresenterFactoryProvider,
 * which builds the view model.
 */
package app.catalog.subgroup;

import gb.cydatra.ui.screen.catalog.subgroup.CatalogSubGroupPayload;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PresenterFactoryImpl implements PresenterFactory {
	private final PresenterFactoryProvider component;

	PresenterFactoryImpl(PresenterFactoryProvider component) {
		this.component = component;

	}
	/**
	 * Each call wraps a new instance in a Dagger InstanceFactory, whose get() returns that same
	 * instance every time.
	 */
	public static Provider provide(PresenterFactoryProvider component) {
		return InstanceFactory.create(new PresenterFactoryImpl(component));
	}

	@Override public CatalogSubGroupViewModel create(CatalogSubGroupPayload payload) {
		return this.component.providePresenter(payload);
	}
}
